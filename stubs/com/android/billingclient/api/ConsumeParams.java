// Stand-in for Play Billing Library 4.x com.android.billingclient.api.ConsumeParams.
package com.android.billingclient.api;

public class ConsumeParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Checks nothing, unlike the library's build, which throws when no purchase token was set.
         */
        public ConsumeParams build() {
            return params;
        }
    }
}
