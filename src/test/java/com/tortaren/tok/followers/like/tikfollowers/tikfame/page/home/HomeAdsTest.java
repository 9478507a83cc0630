package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home;

import static com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.HomeActivityTest.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import ads.interstitial.AdManager;
import ads.interstitial.LoadingDialog2;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.LauncherTests;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.LoginTest;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.tasks.TaskStatusActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.TwoButtonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The interstitial at Home start: a free user sees it after its loading pause, a paying user never. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdsTest extends LauncherTests {

    static boolean loadingShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof LoadingDialog2) return true;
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
        HomeActivityTest.home("ads_paid", false, () -> { // a coin pack bought in the store, a switch of account, a new login
            try {
                until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null); // the splash goes on
                OrderTests.buyCoins("coins_100", "ads_paid");
                HomeTabMoreFragment more = OrderTests.host(new HomeTabMoreFragment());
                more.mBinding.switchAccount.performClick();
                until(() -> OrderTests.dialog(more.getChildFragmentManager(), TwoButtonDialog.class) != null);
                OrderTests.dialog(more.getChildFragmentManager(), TwoButtonDialog.class).mBinding.negativeBtn.performClick();
                OrderTests.next(more.requireActivity()); // the login screen it opens, whose form logs the user in again
                OrderTests.tearDown(); // the More tab's screen ends
                OrderTests.login("ads_paid");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        for (int i = 0; i < 200; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        assertFalse(loadingShown());
    }

    @Test
    public void leavingMyOrdersShowsAReadyInterstitialUnlessTheBackendSaysNo() throws Exception {
        aFreeUserSeesTheInterstitial();
        MaxInterstitialAd ad = AdManager.getInstance().interstitial.interstitialAd;
        until(ad::isReady);
        TikApp.config.isloadad = false;
        Robolectric.buildActivity(TaskStatusActivity.class).setup().destroy();
        assertTrue(ad.isReady());
        TikApp.config.isloadad = true;
        Robolectric.buildActivity(TaskStatusActivity.class).setup().destroy();
        assertFalse(ad.isReady());
    }
}
