package app.ui.toast.helper;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;

/** Short toasts on the application context. */
public final class ToastUtil {

    public static void show(CharSequence text) {
        Toast.makeText(BaseApplication.get(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(@StringRes int resId) {
        show(BaseApplication.get().getString(resId));
    }
}
