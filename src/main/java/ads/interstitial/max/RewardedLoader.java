/*
 * Receives rewarded ad events and relays them to the AdManager and activity held by the
 * LoadCallback that AdManager.loadRewarded installs. Events arriving before a callback is set are
 * ignored, except impression tracking on display. A successful load resets the retry count and
 * sets state 2, a failure sets state 3 and may reload right away, and hiding sets state 0 and
 * starts loading the next ad. The callback must be a LoadCallback, since every handler casts it.
 */
package ads.interstitial.max;

import ads.interstitial.AdManager;
import ads.interstitial.AdManager.LoadCallback;

import app.analytics.AdImpressionTracker;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

public class RewardedLoader extends SdkHolder implements MaxRewardedAdListener {
    public static final RewardedLoader INSTANCE = new RewardedLoader();
    /**
     * Created by AdManager.loadRewarded, which also registers this loader as its listener.
     */
    public MaxRewardedAd rewardedAd;
    public RewardCallback callback;

    public boolean isReady() {
        if (rewardedAd == null) {
            return false;
        }
        return rewardedAd.isReady();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (callback != null) {
            LoadCallback loadCallback = (LoadCallback) callback;
            AdManager adManager = loadCallback.adManager;
            // Resetting here gives the next run of failures its full three immediate retries.
            adManager.retryCount = 0;
            AdManager.applyState(adManager, 2);
            AdManager.AdStateListener listener = loadCallback.adManager.listener;
            if (listener != null) {
                listener.onLoaded();
            }
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (callback != null) {
            LoadCallback loadCallback = (LoadCallback) callback;
            // Setting 3 first means a retry's setState(1) marks the new attempt; once a retry
            // starts, the state is already 1 when listeners hear of the failure.
            AdManager.applyState(loadCallback.adManager, 3);
            AdManager adManager = loadCallback.adManager;
            // retry right away, at most three times in a row
            if (++adManager.retryCount <= 3) {
                adManager.loadRewarded(loadCallback.activity);
            }
            // Listeners are told of every failure, even after the retry limit is passed; for
            // example the fourth failure in a row raises the count to 4, skips the reload and
            // still calls onLoadFailed.
            AdManager.AdStateListener listener = loadCallback.adManager.listener;
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        if (callback != null) {
            AdManager.AdStateListener listener = ((LoadCallback) callback).adManager.listener;
            if (listener != null) {
                listener.onRewarded();
            }
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdImpressionTracker.track(ad);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (callback != null) {
            LoadCallback loadCallback = (LoadCallback) callback;
            AdManager.AdStateListener listener = loadCallback.adManager.listener;
            if (listener != null) {
                listener.onHidden();
            }
            // State returns to 0 only after listeners hear of the hide; loadRewarded then moves it
            // to 1, or to 2 if an ad is already loaded, unless the listener blocks the load.
            AdManager.applyState(loadCallback.adManager, 0);
            if (AdManager.isAdEnabled()) {
                loadCallback.adManager.loadRewarded(loadCallback.activity);
            }
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    /**
     * Marker type only; handlers above expect a LoadCallback and cast to it.
     */
    public interface RewardCallback {
    }

}
