// Stand-in for the Flurry Analytics SDK (com.flurry.android.FlurryAgent). The served library refuses to start
// without an API key (the app's key is a hidden literal) and reports to Flurry's servers; this one keeps what
// the app logs in memory, where a test can read it.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {

    /** Each logged event: its name, then its parameters. */
    public static final List<Object[]> events = new ArrayList<>();

    public static void logEvent(String eventId, Map<String, String> parameters) {
        events.add(new Object[]{eventId, parameters});
    }

    public static void logPayment(String productName, String productId, int quantity, double price,
                                  String currency, String transactionId, Map<String, String> parameters) {
        // Drops productName and quantity; the entry holds productId, parameters, price, currency
        // and transactionId, in that order.
        events.add(new Object[]{productId, parameters, price, currency, transactionId});
    }

    public static class Builder {
        public Builder withDataSaleOptOut(boolean optOut) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean include) {
            return this;
        }

        public Builder withLogLevel(int level) {
            return this;
        }

        public Builder withPerformanceMetrics(int metrics) {
            return this;
        }

        /**
         * Ignores the key and every builder setting, and only clears the recorded events.
         */
        public void build(Context context, String apiKey) {
            events.clear();
        }
    }
}
