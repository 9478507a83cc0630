/*
 * Runs Home the way a user reaches it: the launcher's splash, the login form against the stub
 * servers, the four-page use guide, then HomeActivity itself. Each started activity is followed
 * with LoginTest.follow. Tests then drive tab switching, the logged-out earn tab, the daily
 * reward, the new-followers popup and the private-account warning with its exit prompt. They also
 * cover the More tab's actions and the routing of billing results to the screen that started a
 * purchase. Backend behavior is adjusted through HomeBackend and StubServers, and every test waits
 * on the main looper with this class's own until.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.billing.BillingLifecycle;
import app.feed.tasks.TaskApi;
import app.stubs.HomeBackend;
import app.stubs.StubServers;
import app.util.NumberFormatter;
import app.util.UserStore;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.LauncherTests;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.LoginTest;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseBindingFragment;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.HomeTabOrderLikeBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.HomeTabStarsFragmentBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.MainTabGetFansBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.MainTabMoreBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.FollowTasksApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.LikeTasksApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.LoginActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.UseGuideActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like.BuyLikeSucDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like.BuyOrderLikeActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like.HomeTabLikeFragment;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like.PriceCoinAdapter;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.tasks.TaskStatusActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.up.FansUpDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.OneButtonDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.TwoButtonDialog;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/** Home, reached through the launcher and a login against the stand-ins, and its own jobs. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends LauncherTests {

    /** Runs the main looper (its clock too) until the condition holds. */
    public static void until(BooleanSupplier condition) throws Exception {
        // Up to 400 rounds of 25 ms real sleep plus 25 ms of looper clock, about 10 s of each.
        // This is a finer clock step than OrderTests.until, which moves 100 ms per round.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        if (!condition.getAsBoolean()) fail("condition not met");
    }

    /** A new TikTok user logs in through the launcher; {@code beforeHome} runs once the backend has them. */
    static HomeActivity home(String name, boolean isPrivate, Runnable beforeHome) throws Exception {
        // Creates the user on the server at endpoints.tiktok first, with the private flag as 1 or
        // 0, so the login that follows can find the name.
        new URL(System.getProperty("endpoints.tiktok") + "_c/user?name=" + name + "&private=" + (isPrivate ? 1 : 0))
                .openStream().close();
        // The splash of a fresh launch starts the login screen, and its continue button starts the
        // next activity.
        LoginActivity login = (LoginActivity) LoginTest.follow(LoginTest.splash()).get();
        login.mBinding.enterNameEt.setText(name);
        login.mBinding.enterTtUNameContinueTv.performClick();
        Activity splash = LoginTest.follow(login).get();
        // beforeHome runs after the login and before the guide leads into Home, so backend changes
        // it makes are in place when Home first loads.
        beforeHome.run();
        UseGuideActivity guide = (UseGuideActivity) LoginTest.follow(splash).get();
        // Four clicks on the step button page through the guide to its end, which starts Home.
        for (int page = 0; page < 4; page++) guide.mBinding.stepTv.performClick(); // the use guide, read through
        return (HomeActivity) LoginTest.follow(guide).get();
    }

    /**
     * A later launch for a user already logged in and past the guide, where the splash leads
     * straight to Home.
     */
    static HomeActivity again() throws Exception {
        return (HomeActivity) LoginTest.follow(LoginTest.splash()).get();
    }

    static <T extends Fragment> T tab(HomeActivity home, int index) throws Exception {
        // Selection goes through postTabSelect, and the pager's page is awaited before the
        // fragment is looked up under f plus the index.
        HomeActivity.Companion.postTabSelect(index);
        until(() -> home.mBinding.viewPager.getCurrentItem() == index);
        Fragment f = home.getSupportFragmentManager().findFragmentByTag("f" + index);
        // The fragment is returned only once its binding exists and it is resumed. The unchecked
        // cast means a wrong T surfaces as a ClassCastException at the caller's assignment.
        until(() -> ((BaseBindingFragment<?>) f).mBinding != null && f.isResumed());
        @SuppressWarnings("unchecked") T t = (T) f;
        return t;
    }

    @Test
    public void landsOnItsTabAndSwitchesWhereItsCallersAsk() throws Exception {
        HomeActivity home = home("h_land", false, () -> { });
        // A new user lands on tab 2, the followers tab, with its selector marked.
        assertEquals(2, home.mBinding.viewPager.getCurrentItem()); // a new user, given free followers
        assertTrue(home.mBinding.tabGetFans.isSelected());

        HomeActivity.Companion.postTabSelect(1);
        until(() -> home.mBinding.viewPager.getCurrentItem() == 1);
        HomeActivity.Companion.postTabSelect(3);
        until(() -> home.mBinding.viewPager.getCurrentItem() == 3);
        // The buy listener's request must land on tab 2. A click on the More button must select
        // tab 4 and clear the other selectors.
        new TaskGoToBuyListener().onGoToBuy();
        until(() -> home.mBinding.viewPager.getCurrentItem() == 2);
        HomeActivity.Companion.postTabSelect(0);
        until(() -> home.mBinding.viewPager.getCurrentItem() == 0);
        home.mBinding.tabMore.performClick();
        until(() -> home.mBinding.viewPager.getCurrentItem() == 4);
        assertTrue(home.mBinding.tabMore.isSelected());
        assertFalse(home.mBinding.tabGetStars.isSelected());

        // a returning user (the free followers taken): the landing rule's guide pattern is a hidden literal, so Home stays on its first tab
        GetFansFragment fans = tab(home, 2);
        until(fans.mBinding.freeFansItemMask::hasOnClickListeners);
        fans.mBinding.freeFansItemMask.performClick();
        HomeActivity next = again();
        assertEquals(0, next.mBinding.viewPager.getCurrentItem());
        assertEquals(2, UserStore.prefs.getInt("hl1", 0));
    }

    @Test
    public void aLoggedOutUserIsSentFromTheEarnTabToLogIn() throws Exception {
        // With forceLogin off, the splash goes straight to the guide without a login. The finally
        // block resets the config so later tests get the default.
        HomeBackend.config(Map.of("forceLogin", false));
        try {
            UseGuideActivity guide = (UseGuideActivity) LoginTest.follow(LoginTest.splash()).get();
            for (int page = 0; page < 4; page++) guide.mBinding.stepTv.performClick();
            HomeActivity home = (HomeActivity) LoginTest.follow(guide).get();
            HomeTabTaskFragment earn = tab(home, 0);
            earn.mBinding.followBtn.performClick();
            Intent login = shadowOf(home).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // The default passed to getBooleanExtra is true, so this passes only when the extra is
            // present and false: the earn tab asks for an optional login.
            assertFalse(login.getBooleanExtra(LoginActivity.KEY_FORCE, true));
            TextView retryWord = (TextView) earn.mBinding.failLayout.getChildAt(0);
            // With no tasks fetched for a logged-out user, the fail layout's first child must be
            // visible, laid out and non-empty. Tapping the layout opens the login screen again.
            assertTrue(retryWord.isShown() && retryWord.getHeight() > 0 && retryWord.getText().length() > 0); // the retry, no tasks fetched
            earn.mBinding.failLayout.performClick();
            Intent retry = shadowOf(home).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), retry.getComponent().getClassName());
            // Orders followers for another backend user so that a task exists for the earn tab to
            // load once logged in.
            StubServers.backend.orderFollowers("bob");
            // The login form is opened from the retry intent itself, so it gets the extras the
            // earn tab set.
            LoginActivity form = (LoginActivity) LoginTest.open(LoginActivity.class, retry).get();
            form.mBinding.enterNameEt.setText("alice");
            form.mBinding.enterTtUNameContinueTv.performClick();
            until(() -> earn.getTask() != null); // the tab loads by itself after the log-in
            assertEquals(earn.getTask().username, earn.mBinding.titleTv.getText().toString());
        } finally {
            HomeBackend.config(null);
        }
    }

    @Test
    public void dailyRewardIsShownCreditedEverywhereAndOnlyOnce() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default time zone is switched for this test and restored in finally, so the change
        // does not reach other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        try {
            HomeActivity home = home("h_daily", false, () -> { });
            String coins = NumberFormatter.formatCompact(HomeBackend.dailyCoins());
            until(() -> home.getSupportFragmentManager().findFragmentByTag(DailyDialog.class.getName()) != null);
            DailyDialog daily = (DailyDialog) home.getSupportFragmentManager().findFragmentByTag(DailyDialog.class.getName());
            until(() -> daily.mBinding != null);
            assertEquals(coins, daily.mBinding.starsTv.getText().toString());

            daily.mBinding.receiveBtn.performClick();
            // A new user starts at 0, so the balance equals the daily coins once received. Every
            // other tab must then show the same formatted amount.
            until(() -> UserStore.getBalance() == HomeBackend.dailyCoins());
            assertEquals(coins, HomeActivityTest.<BaseBindingFragment<HomeTabStarsFragmentBinding>>tab(home, 1).mBinding.starTv.getText().toString());
            assertEquals(coins, HomeActivityTest.<BaseBindingFragment<MainTabGetFansBinding>>tab(home, 2).mBinding.starTv.getText().toString());
            assertEquals(coins, HomeActivityTest.<BaseBindingFragment<HomeTabOrderLikeBinding>>tab(home, 3).mBinding.starTv.getText().toString());
            assertEquals(coins, HomeActivityTest.<BaseBindingFragment<MainTabMoreBinding>>tab(home, 4).mBinding.starsTv.getText().toString());

            HomeActivity next = again();
            // 80 steps of 25 ms give the second launch 2 s of looper clock in which to show a
            // daily dialog; none may appear.
            for (int i = 0; i < 80; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            assertNull(next.getSupportFragmentManager().findFragmentByTag(DailyDialog.class.getName()));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void newFollowersSinceTheStoredStatusArePoppedUp() throws Exception {
        // The first followers are delivered before Home loads. The wait ends once the stored token
        // contains fans_done_count.
        home("h_fans", false, () -> HomeBackend.deliverFollowers("h_fans", 10));
        until(() -> UserStore.getToken().contains("fans_done_count"));

        // More followers are delivered before the next launch, which must show FansUpDialog with
        // 15 in its text. Its rate button must open the store page for this package.
        HomeBackend.deliverFollowers("h_fans", 15);
        HomeActivity next = again();
        until(() -> next.getSupportFragmentManager().findFragmentByTag(FansUpDialog.class.getName()) != null);
        FansUpDialog up = (FansUpDialog) next.getSupportFragmentManager().findFragmentByTag(FansUpDialog.class.getName());
        until(() -> up.getMBinding() != null);
        assertEquals(next.getString(R.string.fans_hasadd, "15"), up.getMBinding().hasAddTv.getText().toString());
        assertTrue(up.getMBinding().rateBtn.isShown());
        up.getMBinding().rateBtn.performClick();
        Intent store = shadowOf(next).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith(next.getPackageName()));
    }

    @Test
    public void aPrivateAccountIsWarnedAndBackAsksBeforeLeaving() throws Exception {
        HomeActivity home = home("h_private", true, () -> { });
        // A private account gets a one-button notice with the privacy label on its button; it is
        // clicked before the back-press checks.
        until(() -> home.getSupportFragmentManager().findFragmentByTag(OneButtonDialog.class.getName()) != null);
        OneButtonDialog alert = (OneButtonDialog) home.getSupportFragmentManager().findFragmentByTag(OneButtonDialog.class.getName());
        assertEquals(home.getString(R.string.errors), alert.mBinding.contentTv.getText().toString());
        assertEquals(home.getString(R.string.for_privacy), alert.mBinding.buttonBtn.getText().toString());
        alert.mBinding.buttonBtn.performClick();

        // Back opens the exit prompt. "No" must leave Home running and in front; "yes" must move
        // the task to the back rather than finish Home.
        home.onBackPressed();
        TwoButtonDialog exit = exitDialog(home);
        assertEquals(home.getString(R.string.exit), exit.mBinding.titleTv.getText().toString());
        assertEquals(home.getString(R.string.exit_ask), exit.mBinding.contentTv.getText().toString());
        assertEquals(home.getString(R.string.no), exit.mBinding.negativeBtn.getText().toString());
        exit.mBinding.negativeBtn.performClick();
        assertFalse(shadowOf(home).isTaskMovedToBack());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        exit = exitDialog(home);
        assertEquals(home.getString(R.string.yes), exit.mBinding.positiveBtn.getText().toString());
        exit.mBinding.positiveBtn.performClick();
        assertTrue(shadowOf(home).isTaskMovedToBack());
    }

    static TwoButtonDialog exitDialog(HomeActivity home) throws Exception {
        // Waits for the prompt to be resumed, not only added, so its binding is set before the
        // caller reads its texts.
        until(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag(TwoButtonDialog.class.getName());
            return f != null && f.isResumed();
        });
        return (TwoButtonDialog) home.getSupportFragmentManager().findFragmentByTag(TwoButtonDialog.class.getName());
    }

    @Test
    public void moreTabOpensOrdersFeedbackAndSwitchesAccount() throws Exception {
        HomeActivity home = home("h_more", false, () -> { });
        HomeTabMoreFragment more = tab(home, 4);
        MainTabMoreBinding b = more.mBinding;
        assertEquals(home.getString(R.string.more_user_info, "h_more"), b.usernameTv.getText().toString());

        // All tasks opens TaskStatusActivity and report a problem starts a SENDTO intent. The
        // profile row starts nothing, so the next started activity is null.
        b.allTask.performClick();
        assertEquals(TaskStatusActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        b.reportProblem.performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(home).getNextStartedActivity().getAction());
        b.profileCl.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        b.switchAccount.performClick();
        until(() -> more.getChildFragmentManager().findFragmentByTag(TwoButtonDialog.class.getName()) != null);
        TwoButtonDialog ask = (TwoButtonDialog) more.getChildFragmentManager().findFragmentByTag(TwoButtonDialog.class.getName());
        until(() -> ask.mBinding != null);
        assertEquals(home.getString(R.string.more_switch), ask.mBinding.titleTv.getText().toString());
        // The switch prompt's negative button logs out, and its label carries the current name.
        TextView logout = ask.mBinding.negativeBtn;
        assertEquals(home.getString(R.string.switch_negative, "h_more"), logout.getText().toString());
        logout.performClick();

        assertFalse(UserStore.isLoggedIn());
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default passed is false, so this passes only when the login is forced. The
        // CLEAR_TASK flag clears the existing task before the login screen starts, and the switch
        // row must hide after logout.
        assertTrue(login.getBooleanExtra(LoginActivity.KEY_FORCE, false));
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(View.GONE, b.switchAccount.getVisibility());
    }

    /** Home's Get Fans tab observes purchases too: each outcome reaches the screen that started the purchase alone. */
    @Test
    public void aPurchaseIsHandledByTheScreenThatStartedItAlone() throws Exception {
        HomeActivity home = home(OrderTests.tiktokUser(), false, () -> { });
        // Home on tab 2 means a BuyFansFragment is attached and observing billing results, so it
        // is present to wrongly react to purchases made on other screens.
        assertEquals(2, home.mBinding.viewPager.getCurrentItem()); // BuyFansFragment is up, observing
        BillingLifecycle.getInstance().initialize(home, BillingClient.testLicenseKey());
        HomeTabBuyStarsFragment coins = HomeTabBuyStarsFragmentTest.buyTab(tab(home, 1));
        // The toast count before the purchase; exactly one more must follow, the coin credit's.
        int toasts = ShadowToast.shownToastCount();
        BillingClient.setNextPurchasePaid(true);
        coins.onItemClick(OrderTests.row(coins.mAdapter, "coins_600"));
        until(() -> UserStore.getBalance() == 600);
        LoginTest.quiet();
        assertEquals(600, StubServers.backend.coins(UserStore.getUserId()));
        assertEquals(toasts + 1, ShadowToast.shownToastCount()); // the credit's, no one else's

        OrderTests.Got<FollowTasksApiBean> fans = new OrderTests.Got<FollowTasksApiBean>() { };
        new TaskApi().fetchFollowTasks(UserStore.getUserId(), 0, fans);
        // The follow-order count before the likes purchase, which must be unchanged afterwards.
        int fanOrders = fans.await().tasks.size();
        HomeTabLikeFragment likes = tab(home, 3);
        likes.onItemClick(OrderTests.row((PriceCoinAdapter) likes.mBinding.rv.getAdapter(), "likes_100"));
        BuyOrderLikeActivity order = (BuyOrderLikeActivity) LoginTest.follow(home).get();
        // The order screen is used once its adapter holds three items.
        until(() -> order.mAdapter.getItemCount() == 3);
        BillingClient.setNextPurchasePaid(true);
        order.mBinding.buyBtn.performClick();
        until(() -> OrderTests.dialog(order.getSupportFragmentManager(), BuyLikeSucDialog.class) != null);
        LoginTest.quiet();
        OrderTests.Got<LikeTasksApiBean> liked = new OrderTests.Got<LikeTasksApiBean>() { };
        new TaskApi().fetchLikeTasks(UserStore.getUserId(), 0, liked);
        // The likes purchase must file one like order and no follow order, and must leave the 600
        // coins as they were.
        assertEquals(1, liked.await().tasks.size());
        fans = new OrderTests.Got<FollowTasksApiBean>() { };
        new TaskApi().fetchFollowTasks(UserStore.getUserId(), 0, fans);
        assertEquals(fanOrders, fans.await().tasks.size());
        assertEquals(600, UserStore.getBalance());
    }
}
