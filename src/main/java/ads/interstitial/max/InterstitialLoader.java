/*
 * Keeps one interstitial ad loaded by reacting to its events: it reloads after the ad is hidden or
 * fails to display, and retries failed loads with growing delays on the main thread. A successful
 * load resets the retry counter, and each display records an impression. The ad object is assigned
 * from outside and every reload is skipped while it is null.
 */
package ads.interstitial.max;

import android.os.Handler;
import android.os.Looper;

import app.analytics.AdImpressionTracker;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

public class InterstitialLoader extends SdkHolder implements MaxAdListener {
    public static final InterstitialLoader INSTANCE = new InterstitialLoader();
    public MaxInterstitialAd interstitialAd;
    /**
     * Failed loads since the last successful one.
     */
    public int retryCount;
    /**
     * Bound to the main looper so delayed reloads run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        try {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdImpressionTracker.track(ad);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        try {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        retryCount++;
        // After the sixth failure in a row no retry is scheduled; the counter keeps growing until
        // a load succeeds.
        if (retryCount > 5) {
            return;
        }
        // Delay is two to the power of the failure count in seconds: failures one to five wait 2,
        // 4, 8, 16 and 32 seconds.
        long delay = TimeUnit.SECONDS.toMillis(
                (long) Math.pow(2, Math.min(6, retryCount))
        );
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (interstitialAd != null) {
                        interstitialAd.loadAd();
                    }
                } catch (Throwable ignored) {
                }
            }
        }, delay);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        retryCount = 0;
    }

}
