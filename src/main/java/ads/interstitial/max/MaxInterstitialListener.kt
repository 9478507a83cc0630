package ads.interstitial.max

import ads.interstitial.AdGate
import ads.interstitial.AdManager
import ads.interstitial.AdLoadingDialog
import android.os.Handler
import android.os.Looper
import app.text.StringDecoder
import app.analytics.AdImpressionTracker
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.tortaren.tok.followers.like.tikfollowers.tikfame.EnterDoor
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.LoginActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.HomeActivity
import java.util.concurrent.TimeUnit

/**
 * 封装applovin SDK
 */
open class MaxInterstitialListener : SdkHolder(), MaxAdListener {
    @JvmField
    var callback: AdLoadListener? = null
    @JvmField
    var progressDialog: AdLoadingDialog? = null
    @JvmField
    var interstitialAd: MaxInterstitialAd? = null

    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    @JvmField
    var retryCount = 0
    fun showAd() {
        try {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            if (interstitialAd != null && interstitialAd!!.isReady) {
                interstitialAd!!.showAd(StringDecoder.decode(""))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    interface AdLoadListener {
    }

    override fun onAdLoaded(adInfo: MaxAd) {
        //retry state
        retryCount = 0
        callback?.run {
            val gate = AdGate.instance ?: AdGate().also { AdGate.instance = it }
            var canShow = false
            if (AdGate.canShow && BaseApplication.isInForeground()) {
                val activity = BaseApplication.getTopActivity()
                if (activity != null && !activity.isFinishing) {
                    //过滤一些页面
                    val appName = TikApp::class.java.`package`.name
                    val topName: String = activity.javaClass.name
                    if (topName.contains(appName) && EnterDoor::class.java.name != activity.javaClass.name &&
                        LoginActivity::class.java.name != activity.javaClass.name &&
                        //拦截home页
                        (activity !is HomeActivity || AdManager.getInstance().isInterstitialReady)) {
                        AdGate.canShow = false
                        canShow = true
                    }
                }
            }
            if (canShow) {
                val activity = BaseApplication.getTopActivity()
                if(AdManager.getInstance().isInterstitialReady){
                    AdManager.getInstance().showInterstitial(activity)
                }
            }
        }
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        retryCount ++
        //最大重试几次
        var count = Math.min(6, retryCount)
        //指数退避
        val delayTime: Long = TimeUnit.SECONDS.toMillis(Math.pow(2.0, count.toDouble()).toLong())
        handler.postDelayed({
            try {
                if (interstitialAd != null) {
                    interstitialAd!!.loadAd()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }, delayTime)
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        try {
            if (interstitialAd != null) {
                interstitialAd!!.loadAd()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        AdImpressionTracker.track(ad)
    }

    override fun onAdClicked(ad: MaxAd?) {
    }

    override fun onAdHidden(ad: MaxAd?) {
        if (interstitialAd != null) {
            interstitialAd!!.loadAd()
        }
    }

    companion object {
        @JvmField
        val instance = MaxInterstitialListener()
    }
}
