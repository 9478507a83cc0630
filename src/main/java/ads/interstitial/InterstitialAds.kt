package ads.interstitial

import android.os.Handler
import android.os.Looper
import app.analytics.Analytics
import app.binding.FailedEvent
import app.binding.ShownEvent
import app.session.ServerClock
import app.text.StringDecoder
import app.util.PromoTasks
import app.util.UserStore
import org.greenrobot.eventbus.EventBus
import java.util.Date

object InterstitialAds {
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())


    @JvmStatic
    fun showIfReady() {
        val currentAd = AdManager.getInstance().interstitial.interstitialAd
        if (currentAd != null && currentAd.isReady) {
            val manager = AdManager.getInstance()
            if (AdManager.isAdEnabled() && !UserStore.isMoneyUser()) {
                val loader = manager.interstitial
                val loadedAd = loader.interstitialAd
                if (loadedAd != null && loadedAd.isReady) {
                    loadedAd.showAd(StringDecoder.decode(""))
                }
            }
        }
    }

    @JvmField
    val adCallback: AdManager.AdStateListener = object : AdManager.AdStateListener {

        override fun canShow(): Boolean {
            return PromoTasks.getDailyRewardAdCount() >= 1
        }

        override fun onShown() {
            EventBus.getDefault().post(FailedEvent())
        }

        private var shown = false

        override fun onRewarded() {
            shown = true
        }

        override fun onHidden() {
            Analytics.logToggle(shown)
            if (shown) {
                val today = PromoTasks.dayFormat.format(Date(ServerClock.currentMillis()))
                PromoTasks.prefs.edit().putInt(today, PromoTasks.getDailyRewardAdCount() - 1)
                    .apply()
                EventBus.getDefault().post(ShownEvent())
            }
            shown = false
        }

        override fun onLoaded() {
        }

        override fun onLoadFailed() {
        }


    }

    init {
        AdManager.getInstance().listener = adCallback
    }

}
