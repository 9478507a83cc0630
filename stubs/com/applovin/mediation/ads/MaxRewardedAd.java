// Stand-in for the AppLovin MAX SDK 11.x com.applovin.mediation.ads.MaxRewardedAd (no ad network here):
// one instance per ad unit id; showing it rewards the user.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd() {
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Activity activity) {
        MaxRewardedAd rewardedAd = INSTANCES.get(adUnitId);
        if (rewardedAd == null) {
            rewardedAd = new MaxRewardedAd();
            INSTANCES.put(adUnitId, rewardedAd);
        }
        return rewardedAd;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Rewards every shown ad at once and never calls onRewardedVideoStarted or
     * onRewardedVideoCompleted, which the SDK calls during playback.
     */
    @Override
    void onShown() {
        ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() {
        });
    }
}
