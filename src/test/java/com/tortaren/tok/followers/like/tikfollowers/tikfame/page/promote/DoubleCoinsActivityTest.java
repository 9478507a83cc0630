/*
 * Runs the double-coins promotion end to end. The stub backend schedules a premium coin pack and
 * the dc1 remote-config flag is on, so the home screen shows a tip and then starts
 * DoubleCoinsActivity. That screen's coins_2x pack shows a ticking countdown and credits 1200
 * coins when bought. The buy-stars tab shows the same offer in its own panel. Moving both screens'
 * promote-task start back an hour ends the offer, and after that a click only shows a toast. The
 * @Before and @After pair keep the schedule and the flag from reaching other tests.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.promote;

import static com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import app.promote.popup.TipPopup;
import app.stubs.StubServers;
import app.util.UserStore;

import com.android.billingclient.api.BillingClient;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.HomeActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.HomeTabBuyStarsFragment;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.HomeTabBuyStarsFragmentTest;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.stars.BuyStarsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DoubleCoinsActivityTest extends OrderTests {

    @Before
    public void doubleCoins() {
        StubServers.backend.premium("s060"); // an hour of double coins from now
        System.setProperty("remoteconfig.dc1", "true"); // the double-coins flag, set as the console sets it
    }

    @After
    public void noDoubleCoins() {
        // Null drops the premium entry, so the coin list is back to the plain packs.
        StubServers.backend.premium(null);
        System.clearProperty("remoteconfig.dc1");
    }

    @Test
    public void homeOffersThePremiumPacksWithACountdownUntilTheyEnd() throws Exception {
        login();
        HomeActivity home = start(HomeActivity.class, null);
        until(() -> TipPopup.currentPopup != null && TipPopup.currentPopup.isShowing());
        // The home screen can start other activities first, so intents are taken one by one until
        // the component is DoubleCoinsActivity.
        Intent intent = next(home);
        while (!intent.getComponent().getClassName().equals(DoubleCoinsActivity.class.getName())) intent = next(home);
        DoubleCoinsActivity coins = start(DoubleCoinsActivity.class, intent);
        // coins_2x is the only product of the promotion entry that premium() adds, and it must
        // come first in the adapter.
        assertEquals("coins_2x", coins.getMAdapter().get(0).product_id);
        until(() -> coins.mBinding.timeTv.length() > 0);
        String first = coins.mBinding.timeTv.getText().toString();
        // The countdown has to change from its first text, not just show once.
        until(() -> !coins.mBinding.timeTv.getText().toString().equals(first));
        // 1200 in the wait below is the count of the coins_2x pack that the premium schedule
        // offers.
        BillingClient.setNextPurchasePaid(true);
        coins.onItemClick(0);
        until(() -> UserStore.getBalance() == 1200);

        home.mBinding.tabBuyStars.performClick();
        until(() -> TipPopup.currentPopup == null);
        HomeTabBuyStarsFragment buy = HomeTabBuyStarsFragmentTest.buyTab(host(new BuyStarsFragment()));
        assertEquals(View.VISIBLE, buy.mBinding.wholePlacePanel.getVisibility());
        until(() -> buy.mBinding.wholeTimeTv.length() > 0);

        // Each screen holds its own promote task, so both start times move back 3600 seconds. If
        // only one moved, the other panel would keep counting down.
        coins.getMPromoteTask().startTime -= 3600; // the hour is over
        buy.mCurrentPromoteTask.startTime -= 3600;
        until(() -> coins.getMPromoteTask().stopped && buy.mBinding.normalPanel.getVisibility() == View.VISIBLE);
        // The toast count is read before the click, so the assertion sees exactly one new toast
        // from tapping the ended offer.
        int toasts = ShadowToast.shownToastCount();
        coins.onItemClick(0); // the code's message, no purchase
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
