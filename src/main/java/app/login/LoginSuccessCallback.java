/*
 * Handles the backend reply to the login post. On success it saves the balance and the user, then
 * requests promo tasks, whose reply goes to PromoTaskCallback. A failed login post calls onCancel
 * and then onPreLogin on the owner's listener.
 */
package app.login;

import app.feed.tasks.WebApiBase;
import app.network.callback.BaseApiRequest;
import app.network.callback.ResultCallback;
import app.telemetry.Telemetry;
import app.util.UserStore;

import app.settings.ObfuscatedKeys;

import app.view.binding.helper.KeyBuilder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.LoginApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.UserData;

import java.util.HashMap;

// 登录回调
public class LoginSuccessCallback implements ResultCallback<LoginApiBean> {

    public final LoginFormHandler owner;
    public final UserData userData;

    public LoginSuccessCallback(LoginFormHandler owner, UserData userData) {
        this.owner = owner;
        this.userData = userData;
    }

    @Override
    public void onSuccess(LoginApiBean value) {
        // 记住用户数据并获取推广任务
        UserStore.setBalance(value.coins);

        // The feed value is copied onto userData before setUser, so the stored user includes it.
        userData.feed = value.feed;
        UserStore.setUser(userData);
        // Only a newUser value of exactly 1 marks agreement. The same value is also sent on below
        // as a string, for example "1".
        if (value.newUser == 1) {
            UserStore.setAgreed(true);
        }

        int newUser = value.newUser;
        String userId = userData.userId;
        BaseApiRequest api = owner.httpHelper;
        PromoTaskCallback callback = new PromoTaskCallback(owner);
        String url = WebApiBase.buildUrl(ObfuscatedKeys.PROMO_TASK);
        HashMap<String, String> params = new HashMap<>();
        // The key returned by KeyBuilder.putAndNextKey, which is given the params map and the user
        // id, maps to the new-user flag.
        params.put(KeyBuilder.putAndNextKey("a1", params, userId, "a9"), String.valueOf(newUser));
        api.post(url, params, callback);
        // Reported right after the promo request is sent, not after that request completes.
        Telemetry.reportEvent(userData.userId);
    }

    @Override
    public void onFinish() {
        if (owner.loginListener != null) owner.loginListener.onCancel();

        LoginFormHandler.notifyPreLogin(owner);
    }
}
