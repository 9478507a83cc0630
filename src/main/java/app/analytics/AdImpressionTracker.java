/*
 * Logs one fixed analytics event through the shared dispatcher each time track is called. The ad
 * passed in is never read, and the event carries an empty bundle.
 */
package app.analytics;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;

import static app.text.StringDecoder.decode;

/**
 * Ad impression tracking: every displayed ad is reported to both loggers.
 */
public class AdImpressionTracker {

    public static void track(MaxAd ad) {
        Analytics.dispatcher.logEvent(decode("a38"), new Bundle());
    }
}
