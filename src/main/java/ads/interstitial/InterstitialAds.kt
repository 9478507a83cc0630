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
import f.a.a.c_2
import java.util.Date

object InterstitialAds {
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())


    @JvmStatic
    fun showIfReady() {
        val currentAd = AdManager.getInstance().interstitialLoader.interstitialAd
        if (currentAd != null && currentAd.isReady) {
            val manager = AdManager.getInstance()
            if (AdManager.isAdEnabled() && !UserStore.isAdFree()) {
                val loader = manager.interstitialLoader
                val loadedAd = loader.interstitialAd
                if (loadedAd != null && loadedAd.isReady) {
                    loader.interstitialAd.showAd(StringDecoder.decode(""))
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
            c_2.b().a(FailedEvent())
        }

        private var shown = false

        override fun onRewarded() {
            shown = true
        }

        override fun onHidden() {
            Analytics.logToggle(shown)
            if (shown) {
                val today = PromoTasks.dayFormat.format(Date(ServerClock.currentMillis()))
                PromoTasks.pref.edit().putInt(today, PromoTasks.getDailyRewardAdCount() - 1)
                    .apply()
                c_2.b().a(ShownEvent())
            }
            shown = false
        }

        override fun onLoaded() {
        }

        override fun onClicked() {
        }


    }

    init {
        AdManager.getInstance().listener = adCallback
    }

}
