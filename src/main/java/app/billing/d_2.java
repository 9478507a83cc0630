package app.billing;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestManager;

/**
 * Short names of {@link DebugLog}: a(fragment) = Glide for the fragment, a(dp) = px.
 */
public class d_2 {

    public static RequestManager a(Fragment fragment) {
        return DebugLog.with(fragment);
    }

    public static float a(float dp) {
        return DebugLog.dp2px(dp);
    }
}
