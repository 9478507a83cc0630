/*
 * Tests buying coins from the first tab of BuyStarsFragment against a stub billing client and stub
 * backend. An unpaid purchase only shows a toast and credits nothing. A paid one credits 600 both
 * locally and on the server and shows the compact balance. A purchase whose server credit fails
 * while "q1" is down is held in the config's tiers and credited at the next HomeActivity start.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home;

import static com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.stubs.StubServers;
import app.util.NumberFormatter;
import app.util.UserStore;

import com.android.billingclient.api.BillingClient;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.stars.BuyStarsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTabBuyStarsFragmentTest extends OrderTests {

    /**
     * StubServers.backend is shared by every test, so the failing "q1" call and the premium
     * setting are put back after each one.
     */
    @After
    public void backendAsItWas() {
        StubServers.backend.down("q1", false);
        StubServers.backend.premium(null);
    }

    /** The buy tab inside the coins page, its list shown. */
    public static HomeTabBuyStarsFragment buyTab(BuyStarsFragment stars) throws Exception {
        // The child fragment tagged "f0" can be found before its view and adapter exist, so the
        // wait also needs its binding and its list adapter.
        until(() -> {
            HomeTabBuyStarsFragment f = (HomeTabBuyStarsFragment) stars.getChildFragmentManager().findFragmentByTag("f0");
            return f != null && f.mBinding != null && f.mBinding.rv.getAdapter() != null;
        });
        return (HomeTabBuyStarsFragment) stars.getChildFragmentManager().findFragmentByTag("f0");
    }

    @Test
    public void coinsBoughtOnlyWhenPaidAndTheBalanceShows() throws Exception {
        login();
        BuyStarsFragment stars = host(new BuyStarsFragment());
        HomeTabBuyStarsFragment buy = buyTab(stars);
        // Looks up the adapter position of the product, so the test doesn't depend on the order of
        // the price list.
        int row = row(buy.mAdapter, "coins_600");
        // The stub billing client hasn't been told to pay, so this click must end in a toast with
        // the balance still 0.
        buy.onItemClick(row);
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(0, UserStore.getBalance());

        // Only the next purchase completes as paid, so the second click on the same row credits
        // exactly 600.
        BillingClient.setNextPurchasePaid(true);
        buy.onItemClick(row);
        until(() -> UserStore.getBalance() == 600);
        assertEquals(600, StubServers.backend.coins(UserStore.getUserId()));
        assertEquals(NumberFormatter.formatCompact(600), stars.mBinding.starTv.getText().toString());
    }

    @Test
    public void aPurchaseNotCreditedIsCreditedAtTheNextHomeStart() throws Exception {
        login();
        HomeTabBuyStarsFragment buy = buyTab(host(new BuyStarsFragment()));
        // With "q1" failing, the purchase is paid but the credit can't reach the server.
        StubServers.backend.down("q1", true);
        BillingClient.setNextPurchasePaid(true);
        buy.onItemClick(row(buy.mAdapter, "coins_100"));
        until(() -> UserStore.getConfig() != null && UserStore.getConfig().tiers != null);
        assertEquals(0, StubServers.backend.coins(UserStore.getUserId()));

        StubServers.backend.down("q1", false);
        assertNotNull(start(HomeActivity.class, null));
        until(() -> UserStore.getBalance() == 100);
        assertEquals(100, StubServers.backend.coins(UserStore.getUserId()));
        assertTrue(UserStore.getConfig().tiers.isEmpty());
    }
}
