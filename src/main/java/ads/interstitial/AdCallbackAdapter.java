/*
 * Empty load-listener implementation; the constructor discards the given manager.
 */
package ads.interstitial;

import ads.interstitial.max.MaxInterstitialListener;

public class AdCallbackAdapter implements MaxInterstitialListener.AdLoadListener {

    public AdCallbackAdapter(AdManager adManager) {
    }

}
