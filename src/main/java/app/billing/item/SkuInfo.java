/*
 * Re-types Play SkuDetails as SkuInfo by parsing its original JSON again, so BillingLifecycle can
 * cache it and pass it to setSkuDetails.
 */
package app.billing.item;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;

/**
 * The Play details (price) of one product.
 */
public class SkuInfo extends SkuDetails {

    public SkuInfo(String jsonSkuDetails) throws JSONException {
        super(jsonSkuDetails);
    }

    public static SkuInfo of(SkuDetails details) {
        if (details instanceof SkuInfo) {
            return (SkuInfo) details;
        }
        try {
            // A parse failure becomes IllegalArgumentException, which would escape the cache loop
            // in querySkuDetails.
            return new SkuInfo(details.getOriginalJson());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
