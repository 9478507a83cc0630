/*
 * A FrameLayout that, as soon as any of its three constructors runs, builds one AppLovin MaxAdView
 * banner inside itself and starts loading it. A BannerLoader is created per call, set as the
 * banner's listener, and given both the ad view and this container. The container starts hidden.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.ad

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import app.text.StringDecoder
import ads.interstitial.max.BannerLoader
import ads.interstitial.max.SdkHolder

import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils

class NativeExpressViews : FrameLayout {

    /**
     * Set whenever the context is an Activity, even when the SDK is unavailable and no ad view is
     * created.
     */
    var adController: BannerLoader? = null

    constructor(context: Context) : super(context) {
        loadBannerAd()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        loadBannerAd()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        loadBannerAd()
    }

    // Hidden until the banner has loaded; only inflated inside an Activity.
    fun loadBannerAd() {
        // Skips all ad work in layout editor previews.
        if (isInEditMode) return
        visibility = GONE
        if (context is Activity) {
            val controller = BannerLoader().also { adController = it }
            val activity = context as Activity
            val sdk = SdkHolder.getSdk()
            if (sdk != null) {
                // Any exception while building or loading the banner is swallowed, and the
                // container stays GONE.
                runCatching {
                    val adView = MaxAdView(StringDecoder.decode(""), sdk, activity)
                    controller.bannerView = adView
                    adView.setListener(controller)
                    // The adaptive banner height for this activity, converted from dp to pixels.
                    // The width fills the parent.
                    val height = AppLovinSdkUtils.dpToPx(
                        activity,
                        MaxAdFormat.BANNER.getAdaptiveSize(activity).height
                    )
                    adView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
                    adView.setExtraParameter(StringDecoder.decode(""), StringDecoder.decode(""))
                    addView(adView)
                    // The container is handed to the loader only after the ad view is attached,
                    // just before loading starts.
                    controller.bannerContainer = this
                    adView.loadAd()
                }
            }
        }
    }
}
