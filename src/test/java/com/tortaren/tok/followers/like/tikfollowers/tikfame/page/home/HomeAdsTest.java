/*
 * Checks under Robolectric when the Home start shows an interstitial. A free user gets the ad
 * after its loading dialog goes, and a user with a coin purchase gets no loading dialog at all. A
 * ready interstitial is shown on leaving TaskStatusActivity unless the backend config says
 * "isloadad" is false. Ad state is read straight from the AdManager singleton, and the backend
 * config is always reset so later tests get the default.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home;

import static com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.HomeActivityTest.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import ads.interstitial.AdManager;
import ads.interstitial.AdLoadingDialog;
import app.stubs.HomeBackend;
import app.util.UserStore;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.LauncherTests;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.LoginTest;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.tasks.TaskStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** The interstitial at Home start: a free user sees it after its loading pause, a paying user never. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdsTest extends LauncherTests {

    static boolean loadingShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AdLoadingDialog) return true;
        return false;
    }

    @Test
    public void aFreeUserSeesTheInterstitial() throws Exception {
        HomeActivityTest.home("ads_free", false, () -> { });
        // the ad is shown when its loading dialog goes
        until(() -> loadingShown() && !AdManager.getInstance().interstitial.progressDialog.isShowing());
    }

    @Test
    public void aPayingUserSeesNoInterstitial() throws Exception {
        String name = OrderTests.tiktokUser();
        LoginTest.follow(LoginTest.follow(LoginTest.login(name)).get()); // an earlier install: logged in, to the guide,
        OrderTests.buyCoins("coins_100", name); // and coins bought
        UserStore.prefs.edit().clear().commit(); // the app installed anew: the next login is a paying user's
        LoginTest.forgetUser();
        HomeActivityTest.home(name, false, () -> { });
        // Runs 200 steps of 25 ms, about 5 seconds of main-looper time, so a delayed loading
        // dialog would have had time to appear. until can't be used here, because the test asserts
        // that something never happens.
        for (int i = 0; i < 200; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        assertFalse(loadingShown());
    }

    @Test
    public void leavingMyOrdersShowsAReadyInterstitialUnlessTheBackendSaysNo() throws Exception {
        // Runs the free-user path first, so one interstitial has already been shown and the next
        // one is loading.
        aFreeUserSeesTheInterstitial();
        MaxInterstitialAd ad = AdManager.getInstance().interstitial.interstitialAd;
        until(ad::isReady);
        LoginTest.open(TaskStatusActivity.class, null).close();
        assertFalse(ad.isReady()); // shown
        until(ad::isReady);
        // The config is changed only around the relaunch, and the finally block restores it so a
        // failure can't leak "isloadad" false into other tests.
        HomeBackend.config(Map.of("isloadad", false));
        try {
            HomeActivityTest.again(); // the app opened again: the backend says no
        } finally {
            HomeBackend.config(null);
        }
        LoginTest.open(TaskStatusActivity.class, null).close();
        // Still ready after leaving the screen means the ad was kept, not shown.
        assertTrue(ad.isReady());
    }
}
