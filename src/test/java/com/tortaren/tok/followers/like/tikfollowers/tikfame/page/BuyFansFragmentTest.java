/*
 * Drives the followers price list against the stub backend and store, using the helpers it
 * inherits. Each test logs in a fresh user, hosts a BuyFansFragment or GetFansFragment alone in an
 * activity, and clicks a row found by its product id. It then turns the main looper until a
 * success dialog, a toast or a layout state shows up. Purchases are checked twice: once on the
 * screen, and once by asking the backend for the user's follow orders or balance. The small static
 * helpers reach into a fragment's binding: the list adapter for row lookup, and the child fragment
 * manager for dialogs found under their class name.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page;

import static com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.binding.CountEvent;
import app.feed.tasks.TaskApi;
import app.util.UserStore;

import com.android.billingclient.api.BillingClient;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.FollowTasksApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.GetFansFragment;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like.BuyLikeSucDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like.PriceCoinAdapter;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.OneButtonDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.TwoButtonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BuyFansFragmentTest extends OrderTests {

    /**
     * The list's adapter, cast so that row() can find a product's position by its id.
     */
    static PriceCoinAdapter prices(BuyFansFragment fragment) {
        return (PriceCoinAdapter) fragment.mBinding.rv.getAdapter();
    }

    /**
     * Pending transactions run first because GetFansFragment adds its pages as child fragments,
     * and getFragments lists them only once committed. It returns the first BuyFansFragment among
     * them, or null when none is attached yet.
     */
    static BuyFansFragment child(GetFansFragment fans) {
        fans.getChildFragmentManager().executePendingTransactions();
        for (Object f : fans.getChildFragmentManager().getFragments()) if (f instanceof BuyFansFragment) return (BuyFansFragment) f;
        return null;
    }

    /**
     * A purchase counts as done once the success dialog sits in the fragment's child manager under
     * its class name.
     */
    static boolean ordered(BuyFansFragment fragment) {
        return dialog(fragment.getChildFragmentManager(), BuyLikeSucDialog.class) != null;
    }

    @Test
    public void followersBoughtWithCoinsLowerTheBalance() throws Exception {
        String name = login();
        assertEquals(600, buyCoins("coins_600", name));
        BuyFansFragment fragment = host(new BuyFansFragment());
        fragment.onItemClick(row(prices(fragment), "fans_10"));
        dialog(fragment.getChildFragmentManager(), TwoButtonDialog.class).mBinding.positiveBtn.performClick();
        until(() -> ordered(fragment));
        // 600 coins credited, minus the 100 that fans_10 costs on this backend after the
        // two-button confirmation, leaves 500.
        assertEquals(500, UserStore.getBalance());
    }

    /**
     * Records the count of the last CountEvent posted, with -1 meaning none arrived. It is public
     * and static, with a public subscriber method, so EventBus can find and call it.
     */
    public static class TabCatcher {
        int tab = -1;

        @Subscribe
        public void onTab(CountEvent event) {
            tab = event.count;
        }
    }

    @Test
    public void tooFewCoinsOfferTheBuyTab() throws Exception {
        // The new user has no coins, so the click shows a one-button notice instead of the
        // confirmation.
        login();
        BuyFansFragment fragment = host(new BuyFansFragment());
        fragment.onItemClick(row(prices(fragment), "fans_10"));
        assertNull(dialog(fragment.getChildFragmentManager(), TwoButtonDialog.class));
        TabCatcher tabs = new TabCatcher();
        // The catcher is registered only around the click. EventBus's default posting mode
        // delivers on the posting thread at once, so the notice button's event, asking for tab 1,
        // has arrived before unregister.
        EventBus.getDefault().register(tabs);
        dialog(fragment.getChildFragmentManager(), OneButtonDialog.class).mBinding.buttonBtn.performClick();
        EventBus.getDefault().unregister(tabs);
        assertEquals(1, tabs.tab);
    }

    @Test
    public void followersBoughtWithMoneyOnlyWhenPaid() throws Exception {
        login();
        BuyFansFragment fragment = host(new BuyFansFragment());
        int row = row(prices(fragment), "fans_100");
        // fans_100 is paid with money. The store leaves the next purchase unpaid, which must end
        // in a toast and no order. The second, paid click must reach the backend as an order for
        // 100 followers, read back as the first follow task.
        BillingClient.setNextPurchasePaid(false);
        fragment.onItemClick(row);
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(false, ordered(fragment));
        BillingClient.setNextPurchasePaid(true);
        fragment.onItemClick(row);
        until(() -> ordered(fragment));
        Got<FollowTasksApiBean> orders = new Got<FollowTasksApiBean>() { };
        new TaskApi().fetchFollowTasks(UserStore.getUserId(), 0, orders);
        assertEquals(100, orders.await().tasks.get(0).needed_followers);
    }

    @Test
    public void theFreeItemIsOnlyForANewUser() throws Exception {
        String name = login();
        assertEquals("fans_free", prices(host(new BuyFansFragment())).get(0).product_id);
        // Clearing the stored preferences and the cached user means the second login cannot see
        // anything the first one kept. Only the backend's answer for a returning user can then
        // drop the free row.
        UserStore.prefs.edit().clear().commit();
        UserStore.user = null;
        login(name);
        assertEquals(-1, row(prices(host(new BuyFansFragment())), "fans_free"));
    }

    /**
     * The view's top edge in screen coordinates, used to compare a row with the mask laid over it.
     */
    static int screenY(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    @Test
    public void theFreeFollowersPointerShowsOnce() throws Exception {
        login();
        GetFansFragment fans = host(new GetFansFragment());
        // The mask only counts as placed once it is both visible and has a click listener, so the
        // test waits for both.
        until(() -> fans.mBinding.freeFansItemMask.getVisibility() == View.VISIBLE && fans.mBinding.freeFansItemMask.hasOnClickListeners());
        View mask = fans.mBinding.freeFansItemMask, freeRow = child(fans).mBinding.rv.getChildAt(0);
        until(() -> screenY(freeRow) == screenY(mask) && freeRow.getHeight() == mask.getHeight()); // the free row shows through its mask
        assertEquals(fans.mBinding.spaceBg.getBottom(), fans.mBinding.viewPager.getTop()); // the list under the (hidden) tab bar, to the bottom
        assertEquals(fans.mBinding.getRoot().getHeight(), fans.mBinding.viewPager.getBottom());
        // Tapping the mask orders the free followers through the list below it. A freshly hosted
        // tab must then omit the free row and keep its mask hidden.
        fans.mBinding.freeFansItemMask.performClick();
        BuyFansFragment list = child(fans);
        until(() -> ordered(list));
        GetFansFragment again = host(new GetFansFragment());
        until(() -> child(again) != null && prices(child(again)).getItemCount() > 0);
        assertEquals(-1, row(prices(child(again)), "fans_free"));
        assertNotEquals(View.VISIBLE, again.mBinding.freeFansItemMask.getVisibility());
    }

    @Test
    public void thePointerStopsWithItsTab() throws Exception {
        login();
        GetFansFragment fans = host(new GetFansFragment());
        View finger = fans.mBinding.freeFasFingerIv;
        // The animation is running once the pointer has moved down. After the fragment is removed,
        // 300 ms of looper clock must leave its offset exactly as it was, so the animation ends
        // with its tab.
        until(() -> finger.getTranslationY() > 0); // the pointer moves
        fans.getParentFragmentManager().beginTransaction().remove(fans).commitNow();
        float at = finger.getTranslationY();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(at, finger.getTranslationY(), 0f);
    }
}
