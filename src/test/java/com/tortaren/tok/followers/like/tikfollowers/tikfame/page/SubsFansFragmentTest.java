/*
 * Buys a followers subscription end to end. The subscriptions tab appears only when its remote
 * flag is set, and a row opens SubsFansActivity. An unpaid store purchase keeps that activity open
 * with a toast. A paid one closes it, marks the row owned and files a 50-follower order on the
 * backend, and a second, freshly hosted list must show the same ownership.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page;

import static com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import app.billing.BillingLifecycle;
import app.feed.tasks.TaskApi;
import app.util.UserStore;

import com.android.billingclient.api.BillingClient;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.ItemSubsFansBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.FollowTasksApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.GetFansFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubsFansFragmentTest extends OrderTests {

    /**
     * The first row's view comes from the layout manager and is null until laid out; the row
     * counts as owned when its check icon is visible.
     */
    static boolean owned(SubsFansFragment fragment) {
        View row = fragment.mBinding.rv.getLayoutManager().findViewByPosition(0);
        return row != null && ItemSubsFansBinding.bind(row).checkedIv.getVisibility() == View.VISIBLE;
    }

    @Test
    public void aPaidSubscriptionIsVerifiedAndMarkedOwned() throws Exception {
        login();
        // The property is cleared in finally so later tests see the flag unset even when the
        // tab-count assert fails.
        System.setProperty("remoteconfig.gs1", "true"); // the subscriptions tab's flag, set as the console sets it
        try {
            assertEquals(2, host(new GetFansFragment()).mBinding.pagerTab.getTabCount()); // buy, and subscribe
        } finally {
            System.clearProperty("remoteconfig.gs1");
        }
        SubsFansFragment list = host(new SubsFansFragment());
        // The row click is made only once the billing client reports ready.
        until(() -> BillingLifecycle.getInstance().isReady());
        list.onItemClick(0);
        // The payment activity is started from the very intent the list fired, captured from its
        // host.
        SubsFansActivity pay = start(SubsFansActivity.class, next(list.requireActivity()));
        assertFalse(pay.isFinishing());

        BillingClient.setNextPurchasePaid(false);
        pay.mBinding.payBtn.performClick();
        until(() -> ShadowToast.getLatestToast() != null);
        assertFalse(pay.isFinishing());

        BillingClient.setNextPurchasePaid(true);
        pay.mBinding.payBtn.performClick();
        until(pay::isFinishing);
        until(() -> owned(list));
        Got<FollowTasksApiBean> orders = new Got<FollowTasksApiBean>() { };
        new TaskApi().fetchFollowTasks(UserStore.getUserId(), 0, orders);
        assertEquals(50, orders.await().tasks.get(0).needed_followers);

        // A newly hosted list must also reach the owned state for the first row.
        SubsFansFragment again = host(new SubsFansFragment());
        until(() -> owned(again));
    }
}
