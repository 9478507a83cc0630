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
        val currentAd = AdManager.getInstance().interstitial.interstitialAd
        if (!(currentAd != null && currentAd.isReady)) {
            val manager = AdManager.getInstance()
            if (AdManager.isAdEnabled() && !UserStore.isMoneyUser()) {
                val loader = manager.interstitial
                if (SdkHolder.getSdk() != null) {
                    try {
                        loader.interstitialAd = MaxInterstitialAd(StringDecoder.decode(""), SdkHolder.getSdk(), activity)
                        loader.interstitialAd!!.setListener(loader)
                        loader.callback = AdCallbackAdapter(manager)
                        if (loader.interstitialAd != null) {
                            loader.interstitialAd!!.loadAd()
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
        //Prepare for rewarded
        val manager = AdManager.getInstance()
        if (manager.rewardedLoader.isReady()) {
            manager.state = 2
        }
        if (manager.state != 2) {
            AdManager.getInstance().loadRewarded(activity)
        }
    }
}
