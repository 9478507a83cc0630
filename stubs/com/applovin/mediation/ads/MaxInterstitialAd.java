// Stand-in for the AppLovin MAX SDK 11.x com.applovin.mediation.ads.MaxInterstitialAd (no ad network here).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd extends FullscreenAd {

    /**
     * Ignores all three arguments; the SDK loads ads for the given ad unit id.
     */
    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
