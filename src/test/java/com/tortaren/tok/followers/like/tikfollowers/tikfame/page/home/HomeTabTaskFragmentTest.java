/*
 * Tests tab 0 (HomeTabTaskFragment), hosted alone in a FragmentActivity, against a stub backend
 * for orders and coins and a stub TikTok reached through a control endpoint. Each test logs in as
 * alice, places orders, and opens the tab. It then follows, likes or skips, and tells the stub
 * TikTok what happened. Pausing and resuming the host triggers the check that credits +2 coins or
 * shows a warning. Further tests cover captcha, retry, daily limit, empty feed, missing target,
 * check mode 1 and the ad card. A CountEvent subscriber records which Home tab the fragment asks
 * for.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding.CountEvent;
import app.stubs.HomeBackend;
import app.stubs.StubServers;
import app.util.DailyTaskLimit;
import app.util.UserStore;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.EnterDoor;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.LauncherTests;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.LoginTest;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.InnerAdBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ConfigBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.LoginActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.ReCaptchaForTTPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Tab 0: alice earns coins by following the accounts of other users' orders. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTaskFragmentTest extends LauncherTests {
    /**
     * Both are replaced on every openTab, so a second call in a test gives a fresh fragment that
     * reloads its feed.
     */
    ActivityController<FragmentActivity> host;
    HomeTabTaskFragment tab;
    /**
     * Stays -1 unless a CountEvent arrives while this test object is registered on the EventBus.
     */
    int tabAsked = -1;

    @Before
    public void logIn() throws Exception {
        // Orders and the daily count persist across tests, so each test starts with an empty feed
        // and no tasks counted today.
        StubServers.backend.clearOrders();
        DailyTaskLimit.prefs.edit().clear().commit();
        LoginActivity login = (LoginActivity) LoginTest.follow(LoginTest.splash()).get();
        login.mBinding.enterNameEt.setText("alice");
        login.mBinding.enterTtUNameContinueTv.performClick();
        LoginTest.follow(LoginTest.follow(login).get()); // the splash goes on past the login
        until(UserStore::isLoggedIn);
    }

    /**
     * Polls at most 800 times, sleeping 25 ms of real time and then running queued main-looper
     * work, about 20 seconds in all. The real sleep lets background calls to the stub servers
     * finish. The last result is kept in ok, so a timeout fails the assertion.
     */
    static void until(BooleanSupplier done) throws Exception {
        boolean ok = false;
        for (int i = 0; i < 800 && !(ok = done.getAsBoolean()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ok);
    }

    /**
     * Sends a control call to the stub TikTok, for example "captcha?on=1" or a follow record. Only
     * making the request matters, so the response body is never read.
     */
    public static void tiktok(String call) throws Exception {
        new URL(System.getProperty("endpoints.tiktok") + "_c/" + call).openStream().close();
    }

    /**
     * commitNow runs the add at once instead of on a later looper turn, so callers can wait on
     * tab.mBinding straight away.
     */
    void openTab() throws Exception {
        host = LoginTest.open(FragmentActivity.class, null);
        tab = new HomeTabTaskFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    void showsTask(String name) throws Exception {
        // getText returns a CharSequence, hence contentEquals rather than equals.
        until(() -> name.contentEquals(tab.mBinding.titleTv.getText()));
    }

    /** Follow opens the profile; the returned intent is the one the tab started. */
    Intent follow() throws Exception {
        tab.mBinding.followBtn.performClick();
        // A one-slot array lets the lambda keep the intent it took, since each
        // getNextStartedActivity call removes that intent from the queue.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(host.get()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void aConfirmedFollowIsCreditedWithTheOfferedCoins() throws Exception {
        StubServers.backend.orderFollowers("bob");
        String me = UserStore.getUserData().userId;
        long before = StubServers.backend.coins(me);
        openTab();
        showsTask("bob");
        until(() -> tab.mBinding.userCoverIv.getDrawable() instanceof BitmapDrawable); // the prefetched cover
        assertTrue(tab.mBinding.followBtn.getText().toString().contains("+2"));
        assertTrue(follow().getDataString().contains("bob"));
        // Records on the stub TikTok that alice really followed bob, which is what the check on
        // resume reads.
        tiktok("follow?from=alice&to=bob");
        // Pausing and resuming stands for coming back from the TikTok profile, and resume is when
        // the tab checks the follow and credits it.
        host.pause().resume();
        until(() -> UserStore.getBalance() == before + 2);
        assertEquals(before + 2, StubServers.backend.coins(me));
        assertEquals(String.valueOf(before + 2), tab.mBinding.starTv.getText().toString());
    }

    @Test
    public void aConfirmedLikeIsCredited() throws Exception {
        StubServers.backend.orderLikes("bob", "710100");
        long before = StubServers.backend.coins(UserStore.getUserData().userId);
        openTab();
        showsTask("bob");
        // A like task opens the video (its id after "/v/") rather than the profile.
        assertTrue(follow().getDataString().endsWith("/v/710100"));
        tiktok("like?from=alice&owner=bob&video=710100");
        host.pause().resume();
        until(() -> UserStore.getBalance() == before + 2);
    }

    @Test
    public void anUnconfirmedFollowGetsAWarningAndNoCoins() throws Exception {
        StubServers.backend.orderFollowers("bob");
        long before = StubServers.backend.coins(UserStore.getUserData().userId);
        openTab();
        showsTask("bob");
        // No follow is reported to the stub TikTok, so the check on resume finds none.
        follow();
        host.pause().resume();
        until(() -> tab.mBinding.warningTv.getVisibility() == View.VISIBLE);
        assertEquals(before, StubServers.backend.coins(UserStore.getUserData().userId));
        // The unconfirmed task stays on screen rather than moving on.
        assertEquals("bob", tab.mBinding.titleTv.getText().toString());
    }

    @Test
    public void skipShowsTheNextTask() throws Exception {
        // Makes dave a known account on the stub TikTok, so his order can show as bob's does.
        tiktok("user?name=dave");
        StubServers.backend.orderFollowers("bob");
        StubServers.backend.orderFollowers("dave");
        openTab();
        showsTask("bob");
        tab.mBinding.skipBtn.performClick();
        showsTask("dave");
        // A new tab instance must still leave bob out, so the skip outlives the fragment.
        openTab();
        showsTask("dave"); // the skipped bob stays out of the feed
    }

    @Test
    public void aCaptchaIsSolvedThenTheFollowGoesOn() throws Exception {
        StubServers.backend.orderFollowers("bob");
        openTab();
        showsTask("bob");
        // Captcha mode is on only around the follow click, and the finally block turns it off even
        // if the assertion fails.
        tiktok("captcha?on=1");
        Intent captcha;
        try {
            captcha = follow();
            assertEquals(ReCaptchaForTTPage.class.getName(), captcha.getComponent().getClassName());
        } finally {
            tiktok("captcha?on=0");
        }
        // Opening and closing the captcha page stands for solving it.
        LoginTest.open(ReCaptchaForTTPage.class, captcha).close();
        Intent profile = null;
        // Skips started intents that name a component, such as the captcha page, until the
        // implicit intent that opens the profile arrives. There are at most 800 tries of 25 ms.
        for (int i = 0; i < 800 && (profile == null || profile.getComponent() != null); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            profile = shadowOf(host.get()).getNextStartedActivity();
        }
        assertTrue(profile.getDataString().contains("bob"));
    }

    @Test
    public void theRetryPanelLoadsTheTasksOnceTheBackendIsBack() throws Exception {
        StubServers.backend.orderFollowers("bob");
        // With "q9" failing, the feed can't load and the retry panel appears.
        StubServers.backend.down("q9", true);
        try {
            openTab();
            TextView retry = (TextView) tab.mBinding.failLayout.getChildAt(0);
            until(() -> retry.isShown() && retry.getHeight() > 0); // the panel shows its word
            assertTrue(retry.getText().length() > 0);
            // The panel must end above the ad container, or the ad card would cover it.
            assertTrue(tab.mBinding.failLayout.getBottom() <= tab.mBinding.adContainerFl.getTop());
        } finally {
            // The backend comes back before the tap, so the retry can succeed.
            StubServers.backend.down("q9", false);
        }
        View panel = tab.mBinding.failLayout; // a finger on the word: the panel takes the tap
        // A DOWN and an UP at the panel's centre, 10 ms apart, go through the touch path rather
        // than performClick, as a finger on the word would.
        float x = panel.getWidth() / 2f, y = panel.getHeight() / 2f;
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        showsTask("bob");
        assertFalse(panel.isShown());
    }

    @Test
    public void theDailyLimitStopsTheFeed() throws Exception {
        StubServers.backend.orderFollowers("bob");
        // Today's entry, under the key DailyTaskLimit formats from the date, is set to 0. The feed
        // must then show no_tasks even though bob has an order.
        DailyTaskLimit.prefs.edit().putInt(DailyTaskLimit.dayFormat.format(new java.util.Date()), 0).commit();
        openTab();
        until(() -> tab.getString(R.string.no_tasks).contentEquals(tab.mBinding.titleTv.getText()));
        assertFalse(tab.mBinding.followBtn.isShown());
        // The daily limit shows no NoTaskDialog, which tells it apart from an empty feed (see
        // anEmptyFeedOffersTheBuyTab).
        assertNull(tab.getChildFragmentManager().findFragmentByTag(NoTaskDialog.class.getName()));
    }

    @Subscribe
    public void onTab(CountEvent event) {
        tabAsked = event.count;
    }

    @Test
    public void anEmptyFeedOffersTheBuyTab() throws Exception {
        openTab();
        until(() -> tab.getChildFragmentManager().findFragmentByTag(NoTaskDialog.class.getName()) != null);
        // Idles once more so the dialog's view exists before findViewById.
        shadowOf(Looper.getMainLooper()).idle();
        NoTaskDialog dialog = (NoTaskDialog) tab.getChildFragmentManager().findFragmentByTag(NoTaskDialog.class.getName());
        EventBus.getDefault().register(this);
        try {
            dialog.getDialog().findViewById(R.id.go_btn).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(2, tabAsked);
    }

    @Test
    public void aMissingTargetIsPassedOver() throws Exception {
        StubServers.backend.orderFollowers("ghost");
        StubServers.backend.orderFollowers("bob");
        openTab();
        showsTask("ghost");
        // Clicking follow on the missing ghost starts no activity and moves straight on to bob.
        tab.mBinding.followBtn.performClick();
        showsTask("bob");
        assertEquals(null, shadowOf(host.get()).getNextStartedActivity());
    }

    /** Check mode 1 reads the target too: a private one can't show the follow and counts as followed. */
    @Test
    public void inModeOneAPrivateTargetIsCredited() throws Exception {
        StubServers.backend.orderFollowers("carol");
        HomeBackend.config(Map.of("followCheckMode", 1));
        try {
            // Relaunching the splash makes the app fetch the config with followCheckMode 1. The
            // config is reset in the finally block so other tests keep the default.
            EnterDoor splash = LoginTest.splash(); // the app opened again: the config the backend serves now
            until(splash::isFinishing);
            shadowOf(splash).getNextStartedActivity(); // on to Home, which this test leaves out
        } finally {
            HomeBackend.config(null);
        }
        long before = StubServers.backend.coins(UserStore.getUserData().userId);
        openTab();
        showsTask("carol");
        // No follow is reported to the stub TikTok, so the credit comes only from carol being
        // private in mode 1.
        follow();
        host.pause().resume();
        until(() -> UserStore.getBalance() == before + 2);
    }

    @Test
    public void theAdCardOpensItsPageAndTheStarCounterTheBuyTab() throws Exception {
        StubServers.backend.orderFollowers("bob");
        openTab();
        showsTask("bob");
        View card = tab.mBinding.adContainerFl.getChildAt(0);
        InnerAdBinding adCard = InnerAdBinding.bind(card);
        int[] at = new int[2];
        // Waits for the icon to load and the layout to settle, so the button's measured position
        // is final.
        until(() -> adCard.adIconIv.getDrawable() instanceof BitmapDrawable && !card.isLayoutRequested());
        adCard.adCallToActionBtn.getLocationInWindow(at);
        assertTrue(at[1] + adCard.adCallToActionBtn.getHeight() <= host.get().getWindow().getDecorView().getHeight()); // the whole card shows
        String title = adCard.adTitleTv.getText().toString();
        ConfigBean.AdItem ad = TikApp.config.ad.stream().filter(a -> a.title.equals(title)).findFirst().get(); // the served one shown
        card.performClick();
        // The card starts its page from the application context, so the intent is read from the
        // application's shadow rather than the host's.
        String opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        assertTrue(opened.endsWith(ad.pkg == null ? ad.url : ad.pkg)); // its page, or its app in the store
        EventBus.getDefault().register(this);
        try {
            tab.mBinding.starTv.performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, tabAsked);
    }
}
