/*
 * Sends events to Flurry, which takes string maps, so each Bundle is flattened to a map before
 * logging.
 */
package app.analytics;

import android.os.Bundle;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Log events to Flurry
 */
public class FlurryEventLogger implements Analytics.EventTarget {

    @Override
    public void logEvent(String name, Bundle extras) {
        FlurryAgent.logEvent(name, toParams(extras));
    }

    /**
     * Copies every key. Values that are null or not Strings map to the empty string, since
     * Bundle.getString returns the default for them.
     */
    public static Map<String, String> toParams(Bundle bundle) {
        HashMap<String, String> params = new HashMap<>();
        for (String key : bundle.keySet()) {
            params.put(key, bundle.getString(key, ""));
        }
        return params;
    }

    @Override
    public void logPayment(String orderId,
                           String sku,
                           String currency,
                           double price,
                           Bundle extras) {
        // Reports a quantity of one, with the SKU as both item name and id. Any throwable from the
        // Flurry call is printed and swallowed, so a failure never reaches the caller.
        try {
            FlurryAgent.logPayment(sku, sku, 1, price, currency, orderId, toParams(extras));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
