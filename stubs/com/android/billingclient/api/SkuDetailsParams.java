// Stand-in for Play Billing Library 4.x com.android.billingclient.api.SkuDetailsParams.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    List<String> skusList = new ArrayList<>();
    String skuType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skusList) {
            params.skusList = new ArrayList<>(skusList);
            return this;
        }

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        /**
         * Checks nothing, unlike the library's build, which throws when no type was set.
         */
        public SkuDetailsParams build() {
            return params;
        }
    }
}
