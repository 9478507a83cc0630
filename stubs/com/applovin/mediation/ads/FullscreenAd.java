// Stand-in (shared part) of the AppLovin MAX SDK 11.x full-screen ads MaxInterstitialAd / MaxRewardedAd:
// no ad network here, so loadAd succeeds at once and showAd renders nothing.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class FullscreenAd {
    final MaxAd ad = new MaxAd() {
    };
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    MaxAdListener listener;
    private boolean ready;
    private boolean destroyed;

    /** posts onAdLoaded on the main looper */
    public void loadAd() {
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** onAdDisplayed, then (rewarded) onUserRewarded, then onAdHidden; onAdDisplayFailed when not loaded */
    public void showAd(String placement) {
        if (listener == null) {
            return;
        }
        if (!ready) {
            listener.onAdDisplayFailed(ad, new MaxError() {
            });
            return;
        }
        // The callbacks run synchronously inside showAd, whereas the SDK calls them later, as its
        // full-screen ad opens and closes.
        ready = false;
        listener.onAdDisplayed(ad);
        onShown();
        listener.onAdHidden(ad);
    }

    void onShown() {
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }
}
