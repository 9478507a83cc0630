/*
 * Handles the result of the fallback user lookup that LoginFormHandler starts when its first
 * lookup finds no user. An ok result continues to the login post; anything else ends with
 * onPreLogin and then onFinish on the listener.
 */
package app.login;

import app.network.callback.ResultCallback;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TTUserApiBean;

public class LoginFailureCallback implements ResultCallback<TTUserApiBean> {

    public final LoginFormHandler owner;

    public LoginFailureCallback(LoginFormHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(TTUserApiBean value) {
        // Only ok() is checked here, not hasUserInfo as in the first lookup.
        if (value.ok()) {
            LoginFormHandler.onLoginSuccess(owner, value.userData);
        } else {
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        LoginFormHandler.notifyPreLogin(owner);

        if (owner.loginListener != null) {
            owner.loginListener.onFinish();
        }
    }
}
