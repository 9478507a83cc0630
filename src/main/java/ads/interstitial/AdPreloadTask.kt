package ads.interstitial

import ads.interstitial.max.SdkHolder
import app.text.StringDecoder
import app.util.UserStore
import com.applovin.mediation.ads.MaxInterstitialAd
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication

/**
 * Ad Preload Task
 * Loads the interstitial ad when it is not ready and prepares the rewarded ad
 */
object AdPreloadTask : Runnable {


    override fun run() {
        val activity = BaseApplication.getTopActivity() ?: return
        if (activity.isFinishing) {
            return
        }
        //Prepare interstitial ads
        val currentAd = AdManager.getInstance().interstitialLoader.interstitialAd
        if (!(currentAd != null && currentAd.isReady)) {
            val manager = AdManager.getInstance()
            if (AdManager.isAdEnabled() && !UserStore.isAdFree()) {
                val loader = manager.interstitialLoader
                if (SdkHolder.sdk != null) {
                    try {
                        loader.interstitialAd = MaxInterstitialAd(StringDecoder.decode(""), SdkHolder.sdk, activity)
                        loader.interstitialAd.setListener(loader)
                        if (loader.interstitialAd != null) {
                            loader.interstitialAd.loadAd()
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
        //Prepare for rewarded
        val manager = AdManager.getInstance()
        if (manager.rewardedAd.isLoaded()) {
            manager.state = 2
        }
        if (manager.state != 2) {
            AdManager.getInstance().loadRewarded(activity)
        }
    }
}
