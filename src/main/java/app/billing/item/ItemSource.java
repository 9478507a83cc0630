/*
 * Re-types a Play Purchase as ItemSource by parsing the same JSON and signature again, and adds
 * alias accessors. The aliases only forward to the Purchase getters.
 */
package app.billing.item;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.List;

/**
 * A Play purchase, with the accessor names the screens use.
 */
public class ItemSource extends Purchase {

    public ItemSource(String jsonPurchaseInfo, String signature) throws JSONException {
        super(jsonPurchaseInfo, signature);
    }

    public static ItemSource of(Purchase purchase) {
        // An ItemSource is returned as it is, without being parsed again.
        if (purchase instanceof ItemSource) {
            return (ItemSource) purchase;
        }
        try {
            // Rebuilding from the original JSON and signature keeps the signed data byte for byte,
            // so it can still be verified.
            return new ItemSource(purchase.getOriginalJson(), purchase.getSignature());
        } catch (JSONException e) {
            // The checked JSON error is turned into an unchecked one, so callers such as
            // BillingState.success need no try block.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * purchaseToken and getToken both return the purchase token.
     */
    public String purchaseToken() {
        return getPurchaseToken();
    }

    public String getToken() {
        return getPurchaseToken();
    }

    public String orderId() {
        return getOrderId();
    }

    public String getPurchaseInfo() {
        return getOrderId();
    }

    public String getSku() {
        return getOrderId();
    }

    /**
     * skus, getSkuList and getPurchases all return the same product id list from getSkus.
     */
    public List<String> skus() {
        return getSkus();
    }

    public List<String> getSkuList() {
        return getSkus();
    }

    public List<String> getPurchases() {
        return getSkus();
    }
}
