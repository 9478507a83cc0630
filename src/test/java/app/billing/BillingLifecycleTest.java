/*
 * Drives BillingLifecycle's singleton through connection, purchase and consumption under
 * Robolectric, collecting every BillingState it publishes to an observer tied to a test activity.
 * BillingClient.setNextPurchasePaid decides how the next purchase ends. The main looper is idled
 * after each step so that posted work runs before the assertions.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingLifecycleTest {
    private final List<BillingState> states = new ArrayList<>();
    private final BillingLifecycle billing = BillingLifecycle.getInstance();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // States published during setup are cleared below, so each test sees only what its own
        // purchase produced.
        billing.observe(activity, states::add);
        idle();
        states.clear();
    }

    private void connect(String licenceKey) {
        billing.initialize(RuntimeEnvironment.getApplication(), licenceKey);
        billing.startConnection(null);
        idle();
        // Ready is asserted right after idling, so a connection that completes only later fails
        // the helper.
        assertTrue(billing.isReady());
    }

    private BillingState buy(String sku) {
        billing.launchPurchase(activity, false, sku);
        idle();
        // The purchase must publish exactly one state, which is returned for the caller's checks.
        assertEquals(1, states.size());
        return states.get(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unpaidPurchaseIsCancelled() {
        connect(BillingClient.testLicenseKey());
        BillingClient.setNextPurchasePaid(false);
        BillingState state = buy("coins_100");
        assertTrue(state.isCancelled());
        assertFalse(state.isPurchased());
        // A cancelled purchase carries no item at index 0.
        assertEquals(null, state.item(0));
    }

    @Test
    public void paidPurchaseIsPublishedAndConsumedOnce() {
        connect(BillingClient.testLicenseKey());
        BillingClient.setNextPurchasePaid(true);
        BillingState state = buy("coins_100");
        assertTrue(state.isPurchased());
        assertEquals("coins_100", state.item(0).skus().get(0));
        // The purchase also left the product's details in skuDetailsCache under the in-app type.
        assertNotNull(billing.skuDetailsCache.get(BillingClient.SkuType.INAPP).get("coins_100"));

        List<Boolean> results = new ArrayList<>();
        // Two consumes of the same token are queued before idling. The first succeeds and the
        // second reports failure, so a purchase is consumed only once.
        billing.consumePurchase(state.item(0).purchaseToken(), (success, message) -> results.add(success));
        billing.consumePurchase(state.item(0).purchaseToken(), (success, message) -> results.add(success));
        idle();
        assertEquals(List.of(true, false), results);
    }

    @Test
    public void paidPurchaseWithBlankLicenceKeyFailsVerification() {
        connect("");
        BillingClient.setNextPurchasePaid(true);
        BillingState state = buy("coins_100");
        // When connected with an empty licence key, the paid purchase comes back failed and
        // carries no item.
        assertTrue(state.isFailed());
        assertEquals(null, state.item(0));
    }
}
