package app.billing;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Image loading (Glide) and dp to px.
 */
public class DebugLog {

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }
}
