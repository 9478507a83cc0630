/*
 * Takes a product-details answer and opens the purchase flow for the one product it was built for.
 * A failure becomes an error BillingState. The launcher screen is fixed when the callback is
 * constructed, not when the answer arrives.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Opens the purchase flow of one product once its details arrive; with an old subscription
 * (sku and token) the purchase replaces it.
 */
public class SkuQueryLaunchCallback implements SkuDetailsResponseListener {
    private final BillingLifecycle billing;
    private final String productId;
    private final Activity activity;
    private final String accountId;
    private final String oldSku;
    private final String oldToken;

    public SkuQueryLaunchCallback(BillingLifecycle billing, String productId, Activity activity,
                                  String accountId, String oldSku, String oldToken) {
        this.billing = billing;
        this.productId = productId;
        this.activity = activity;
        this.accountId = accountId;
        this.oldSku = oldSku;
        this.oldToken = oldToken;
        // This runs at construction, while the launching activity is resumed, so the answer goes
        // to that screen even if the query takes a while.
        billing.launchedFrom(activity);
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        SkuDetails skuDetails = null;
        // A failed query or a null list leaves skuDetails null and ends in the error branch below.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (SkuDetails details : list) {
                // Other products in the list are ignored. If the id appears twice, the last entry
                // is used.
                if (productId.equals(details.getSku())) {
                    skuDetails = details;
                }
            }
        }
        // If the product is missing from an OK answer, the error message is whatever debug text
        // the library returned.
        if (skuDetails == null) {
            billing.publish(BillingState.error(billingResult.getDebugMessage()));
            return;
        }
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails);
        // The account id is optional. With null, the flow is opened without one.
        if (accountId != null) {
            builder.setObfuscatedAccountId(accountId);
        }
        // The old subscription is replaced only when both its sku and its token are given. A lone
        // sku or a lone token is ignored. Only the token is passed to the library.
        if (oldSku != null && oldToken != null) {
            builder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldSkuPurchaseToken(oldToken).build());
        }
        // This overload does not call launchedFrom again, so the launcher chosen at construction
        // stays in place.
        billing.launchBillingFlow(activity, builder.build());
    }
}
