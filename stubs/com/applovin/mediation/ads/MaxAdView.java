// Stand-in for the AppLovin MAX SDK 11.x banner view com.applovin.mediation.ads.MaxAdView (no ad network here):
// an empty FrameLayout whose loadAd posts onAdLoaded on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private final MaxAd ad = new MaxAd() {
    };
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, AppLovinSdk sdk, Activity activity) {
        super(activity);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    /**
     * Does nothing: here the view loads only on loadAd, while the SDK's banner reloads itself on a
     * timer until auto-refresh is stopped.
     */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
