/*
 * Drives login from a username text field. Submitting the field, or receiving a captcha event with
 * a matching tag, calls requestLogin, which looks the user up, falls back to a second lookup, and
 * on success posts the user data to the backend. The follow-up callbacks hold this handler as
 * owner and report progress through loginListener, and each path ends with onPreLogin. The handler
 * registers itself on the EventBus when constructed, so release must be called to unregister it
 * and dispose pending requests.
 */
package app.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.text.StringDecoder;
import app.binding.MessageEvent;
import app.feed.tasks.TaskApi;
import app.feed.tasks.TaskFeedManager;
import app.feed.tasks.TypedResponseHandler;
import app.feed.tasks.VideoListLoader;
import app.feed.tasks.WebApiBase;
import app.network.callback.BaseApiRequest;
import app.network.callback.ErrorCallback;
import app.util.UserStore;

import app.ui.toast.helper.ToastUtil;

import app.settings.ObfuscatedKeys;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TTUserApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.UserData;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.LoginActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.ReCaptchaForTTPage;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面文本框处理
 *
 */
public class LoginFormHandler implements TextView.OnEditorActionListener, TextWatcher {

    public final Context context;
    public EditText inputView;
    public InputMethodManager inputMethodManager;

    public final String captchaTag;
    public String lastQuery;

    public final TaskFeedManager requestHelper = new TaskFeedManager(); // 请求数据
    public final VideoListLoader taskHelper = new VideoListLoader();
    public final TaskApi httpHelper = new TaskApi(); // 后台接口

    public LoginCallback loginListener; // 登录回调
    public ProgressCallback textListener; // 文本回调

    /**
     * 文本框处理
     * @param textView 文本输入框
     */
    public LoginFormHandler(EditText textView) {
        // Delegating first sets context, captchaTag and the EventBus registration, before the view
        // listeners are attached.
        this(textView.getContext());

        inputView = textView;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputView.setOnEditorActionListener(this);
        inputView.addTextChangedListener(this);
    }

    public LoginFormHandler(Context context) {
        this.context = context;
        // The inherited Object.toString includes the identity hash, which gives each handler its
        // own tag. That tag is passed to the captcha page and compared in captchaEvent.
        captchaTag = toString();

        EventBus.getDefault().register(this);
    }

    /**
     * Lets login listeners skip onRetry and onCancel. A listener of this type is also cast to
     * LoginActivity.FormCallback in onLoginSuccess, so it must implement that interface too.
     */
    public abstract static class LoginCallbackAdapter implements LoginCallback {
        @Override
        public void onRetry() { }

        @Override
        public void onCancel() { }
    }

    public interface LoginCallback {
        void onStart(); // 开始请求
        void onPreLogin(); // 请求流程结束
        void onFinish(); // 查询用户失败

        /**
         * 推广任务请求结束
         */
        void onRetry();

        /**
         * 登录接口请求失败
         */
        void onCancel();
    }

    public interface ProgressCallback {
        void onProgress(int length);
    }

    public void submit() {
        // Input is lowercased and trimmed first, so " Name " is looked up as "name". A blank field
        // only shows a toast.
        String input = inputView.getText().toString().toLowerCase().trim();
        if (input.isEmpty()) {
            ToastUtil.show(StringDecoder.decode(""));
        }
        else {
            // The field is cleared and the keyboard hidden before the request starts.
            inputView.setText("");
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
            requestLogin(input);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // Reports the current length after every edit, for example 3 after typing "abc".
        int length = s.length();
        if (textListener != null) {
            textListener.onProgress(length);
        }
    }

    /**
     * Must be called when the handler is done; otherwise the EventBus keeps a reference to it and
     * its subscriber stays active.
     */
    public void release() {
        requestHelper.disposables.dispose();
        taskHelper.stop();
        httpHelper.disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void captchaEvent(MessageEvent value) {
        // Retries with the last username only when the event carries this handler's tag.
        if (TextUtils.equals(captchaTag, value.message)) {
            requestLogin(lastQuery);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits and consumes the event; other actions return false and fall
        // through to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit();
            return true;
        }
        return false;
    }

    public void requestLogin(String username) {
        // 登录开始
        if (loginListener != null) {
            loginListener.onStart();
        }

        // Stored so that a captcha retry and the fallback lookup reuse the same username.
        lastQuery = username;
        requestHelper.fetchUser(lastQuery, new ErrorCallback<TTUserApiBean>() {
            @Override
            public void onSuccess(TTUserApiBean value) {
                // A user counts as found only when the response is ok and carries user info;
                // otherwise the fallback lookup runs.
                if (value.ok() && value.hasUserInfo()) {
                    onLoginSuccess(LoginFormHandler.this, value.userData);
                } else {
                    onFinish();
                }
            }

            @Override
            public void onError(String message) {
                // 打开验证界面
                ReCaptchaForTTPage.Companion.launch(context, captchaTag, message);
            }

            @Override
            public void onFinish() {
                // The fallback lookup uses taskHelper's repository and cancelled state, and hands
                // its result to LoginFailureCallback.
                taskHelper.repository.getUser(lastQuery, new TypedResponseHandler(taskHelper.cancelled, new LoginFailureCallback(LoginFormHandler.this)));
            }
        });
    }

    /**
     * Static so the separate callback classes can notify the owner's listener. It does nothing
     * when no listener is set.
     */
    public static void notifyPreLogin(LoginFormHandler owner) {
        if (owner.loginListener != null) {
            owner.loginListener.onPreLogin();
        }
    }

    /**
     * Lets the listener consume the user data first. When onGetUserData returns true, the backend
     * post is skipped and no further listener calls come from here.
     */
    public static void onLoginSuccess(LoginFormHandler owner, UserData userData) {
        boolean intercepted = false;
        if (owner.loginListener != null && owner.loginListener instanceof LoginCallbackAdapter) {
            LoginCallbackAdapter callback = (LoginCallbackAdapter) owner.loginListener;
            intercepted = ((LoginActivity.FormCallback) callback).onGetUserData(userData);
        }

        // 未被拦截时提交登录
        if (!intercepted) {
            BaseApiRequest api = owner.httpHelper;
            // Prefs are initialised before the stored value is read. A missing value is sent as
            // "".
            UserStore.ensurePrefs();
            String storedValue = UserStore.prefs.getString(StringDecoder.decode("u1"), "");
            LoginSuccessCallback callback = new LoginSuccessCallback(owner, userData);
            String url = WebApiBase.buildUrl(ObfuscatedKeys.LOGIN);
            HashMap<String, String> params = new HashMap<>();
            // Sends the user id, cover URL, fans and following counts as decimal strings, unique
            // id, sec uid and the stored value. The reply goes to LoginSuccessCallback.
            params.put(StringDecoder.decode("a1"), userData.userId);
            params.put(StringDecoder.decode("b2"), userData.coverUrl());
            params.put(StringDecoder.decode("b4"), String.valueOf(userData.fans));
            params.put(StringDecoder.decode("b5"), String.valueOf(userData.following));
            params.put(StringDecoder.decode("a6"), userData.uniqueId);
            params.put(StringDecoder.decode("b6"), userData.secUid);
            params.put(StringDecoder.decode("b7"), storedValue);
            api.post(url, params, callback);
        }
    }
}
