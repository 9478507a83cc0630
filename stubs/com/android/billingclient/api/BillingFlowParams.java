// Stand-in for Play Billing Library 4.x com.android.billingclient.api.BillingFlowParams.
package com.android.billingclient.api;

public class BillingFlowParams {
    SkuDetails skuDetails;
    String obfuscatedAccountId;
    SubscriptionUpdateParams subscriptionUpdateParams;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            params.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams subscriptionUpdateParams) {
            params.subscriptionUpdateParams = subscriptionUpdateParams;
            return this;
        }

        /**
         * Checks nothing, unlike the library's build, which throws when no SkuDetails was set.
         */
        public BillingFlowParams build() {
            return params;
        }
    }

    public static class SubscriptionUpdateParams {
        String oldSkuPurchaseToken;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private final SubscriptionUpdateParams params = new SubscriptionUpdateParams();

            public Builder setOldSkuPurchaseToken(String purchaseToken) {
                params.oldSkuPurchaseToken = purchaseToken;
                return this;
            }

            public SubscriptionUpdateParams build() {
                return params;
            }
        }
    }
}
