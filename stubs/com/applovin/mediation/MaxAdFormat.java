// Stand-in for the AppLovin MAX SDK 11.x com.applovin.mediation.MaxAdFormat (no ad network here).
package com.applovin.mediation;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);

    private final int heightDp;

    private MaxAdFormat(int heightDp) {
        this.heightDp = heightDp;
    }

    /** Full screen width in dp; the banner's own height in dp. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new AppLovinSdkUtils.Size((int) (metrics.widthPixels / metrics.density), heightDp);
    }
}
