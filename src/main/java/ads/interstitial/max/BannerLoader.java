/*
 * Handles banner ad events for a banner view placed in a container. On load it makes both visible
 * and starts auto-refresh, on display it records an impression, and on click it hides, stops and
 * destroys the banner. Both fields must be set before events arrive, or the load and click
 * handlers do nothing.
 */
package ads.interstitial.max;

import android.view.View;
import android.view.ViewGroup;

import app.analytics.AdImpressionTracker;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class BannerLoader extends SdkHolder implements MaxAdViewAdListener {
    public ViewGroup bannerContainer;
    public MaxAdView bannerView;


    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (bannerContainer != null && bannerView != null) {
            bannerContainer.setVisibility(View.VISIBLE);
            bannerView.setVisibility(View.VISIBLE);
            bannerView.startAutoRefresh();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdImpressionTracker.track(ad);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        // The container is only hidden when a banner view exists.
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
            bannerView.stopAutoRefresh();
            bannerView.destroy();
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

}
