/*
 * Coordinates showing interstitial ads and loading rewarded ads, both skipped when the app config
 * turns ads off. A lazily created singleton holds a numeric state that loadRewarded and the
 * RewardedLoader callbacks update, plus a retry counter those callbacks use for immediate reloads.
 * An optional AdStateListener can block loading through canShow and receives the load, hide and
 * reward events that RewardedLoader relays. Interstitials are shown behind a loading dialog after
 * a three-second delay.
 */
package ads.interstitial;

import android.app.Activity;

import ads.interstitial.max.InterstitialLoader;
import ads.interstitial.max.MaxInterstitialListener;
import ads.interstitial.max.RewardedLoader;
import ads.interstitial.max.SdkHolder;

import app.text.StringDecoder;
import app.util.UserStore;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ConfigBean;

public class AdManager {
    /**
     * getInstance uses double-checked locking, which relies on this field being volatile so other
     * threads see a fully built instance.
     */
    public static volatile AdManager instance;
    /**
     * Set to 1 when a rewarded load starts, 2 when an ad is ready, 3 after a failed load and 0
     * after the ad is hidden.
     */
    public int state = 0;
    /**
     * Consecutive rewarded load failures; RewardedLoader resets it on a successful load and stops
     * immediate retries once it passes 3.
     */
    public int retryCount = 0;

    public final MaxInterstitialListener interstitial = MaxInterstitialListener.instance;
    public final InterstitialLoader interstitialLoader = InterstitialLoader.INSTANCE;
    public final RewardedLoader rewardedLoader = RewardedLoader.INSTANCE;

    public AdStateListener listener;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public static boolean isAdEnabled() {
        ConfigBean config = TikApp.config;
        // With no config loaded yet, ads count as enabled.
        return config == null || config.isloadad;
    }

    /**
     * Static form of setState, used by RewardedLoader's callbacks.
     */
    public static void applyState(AdManager adManager, int newState) {
        if (adManager.state != newState) {
            adManager.state = newState;
        }
    }

    // Carries the manager and activity that the rewarded-ad callbacks act on
    public static class LoadCallback implements RewardedLoader.RewardCallback {
        public final Activity activity;
        public final AdManager adManager;

        public LoadCallback(AdManager adManager, Activity activity) {
            this.adManager = adManager;
            this.activity = activity;
        }
    }

    public final void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
    }

    public boolean isInterstitialReady() {
        if (interstitial.interstitialAd == null) {
            return false;
        }
        return interstitial.interstitialAd.isReady();
    }

    public void showInterstitial(Activity activity) {
        if (!isAdEnabled()) {
            return;
        }
        // Users for whom UserStore.isMoneyUser is true never see interstitials.
        if (UserStore.isMoneyUser()) {
            return;
        }
        MaxInterstitialListener listener = interstitial;
        // Nothing happens for a null, finishing or destroyed activity, since a dialog cannot
        // attach to it; if the dialog fails to show, the ad is not scheduled either.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            try {
                listener.progressDialog = new AdLoadingDialog(activity);
                listener.progressDialog.show();
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
            // The listener's handler shows the ad three seconds after the dialog appears.
            listener.handler.postDelayed(() -> listener.showAd(), 3000L);
        }
    }

    public void loadRewarded(Activity activity) {
        if (!isAdEnabled()) {
            return;
        }
        // A listener can block the load; with no listener the load goes ahead.
        if (listener != null && !listener.canShow()) {
            return;
        }
        // An ad that is already loaded only marks the state ready, so no second load is started.
        if (rewardedLoader.isReady()) {
            setState(2);
            return;
        }
        setState(1);
        // The callback is replaced on every call, so RewardedLoader's events act on the activity
        // from the latest call.
        rewardedLoader.callback = new LoadCallback(this, activity);
        RewardedLoader loader = rewardedLoader;
        // The ad object is created once, and only after the SDK exists; until then this method
        // only sets the state to 1. The loader itself receives the ad's events.
        if (loader.rewardedAd == null && SdkHolder.getSdk() != null) {
            loader.rewardedAd = MaxRewardedAd.getInstance(StringDecoder.decode(""), SdkHolder.getSdk(), activity);
            loader.rewardedAd.setListener(loader);
        }
        MaxRewardedAd rewardedAd = rewardedLoader.rewardedAd;
        if (rewardedAd != null) {
            // Exceptions thrown here are swallowed; load failures reported by the SDK arrive
            // through RewardedLoader.onAdLoadFailed.
            try {
                rewardedAd.loadAd();
            } catch (Throwable ignored) {
            }
        }
    }

    public boolean isRewardedReady() {
        return isAdEnabled() && rewardedLoader != null && rewardedLoader.isReady();
    }

    /**
     * Receives rewarded-ad events relayed by RewardedLoader; canShow decides whether loadRewarded
     * proceeds.
     */
    public interface AdStateListener {
        boolean canShow();
        void onLoaded();
        void onLoadFailed();
        void onShown();
        void onHidden();
        void onRewarded();
    }

}
