/*
 * Handles the promo task reply at the end of the login chain, caching the tasks in TikApp.sTasks
 * only when the reply is ok. Success and failure both end with onRetry and then onPreLogin on the
 * owner's listener.
 */
package app.login;

import app.network.callback.ResultCallback;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.PromoTaskApiBean;

public class PromoTaskCallback implements ResultCallback<PromoTaskApiBean> {

    public final LoginFormHandler owner;

    public PromoTaskCallback(LoginFormHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(PromoTaskApiBean value) {
        // 保存推广任务
        if (value.isOk()) {
            // A reply that is not ok leaves any earlier cached tasks in place.
            TikApp.sTasks = value;
        }

        onFinish();
    }

    @Override
    public void onFinish() {
        if (owner.loginListener != null) owner.loginListener.onRetry();

        LoginFormHandler.notifyPreLogin(owner);
    }
}
