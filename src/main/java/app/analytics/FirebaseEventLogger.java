/*
 * Sends events to Firebase Analytics, getting the FirebaseAnalytics instance from the application
 * object once, at construction.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;

import java.math.BigDecimal;

import static app.text.StringDecoder.decode;

/**
 * event report
 */

public class FirebaseEventLogger implements Analytics.EventTarget {

    public FirebaseAnalytics firebaseAnalytics;

    public FirebaseEventLogger() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplication.get());
    }

    @Override
    public void logEvent(String name, Bundle extras) {
        firebaseAnalytics.logEvent(name, extras);
    }

    @Override
    public void logPayment(String orderId,
                           String sku,
                           String currency,
                           double price,
                           Bundle extras) {
        // Adds SKU, currency and price as strings to the given Bundle and logs it under one fixed
        // decoded event name. The order id is not included in what Firebase receives.
        extras.putString(decode("p01"), sku);
        extras.putString(decode("p02"), currency);
        extras.putString(decode("p03"), String.valueOf(BigDecimal.valueOf(price)));

        firebaseAnalytics.logEvent(decode("a37"), extras);
    }
}
