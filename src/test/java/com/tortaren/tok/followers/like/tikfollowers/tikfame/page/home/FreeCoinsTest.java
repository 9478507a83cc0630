/*
 * Exercises the free-coins page under Home's coins tab. Each test logs a new user into Home
 * through the launcher, opens the second page of that tab and triggers one reward. It then checks
 * both the balance the app stores and the balance the stub backend keeps for the user. Dialogs
 * open in the page's child fragment manager and are awaited there until resumed. Reward amounts
 * are read from TikApp.sTasks, so the tests follow whatever the backend configures.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home;

import static com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.HomeActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.interstitial.AdManager;
import app.stubs.StubServers;
import app.util.NumberFormatter;
import app.util.UserStore;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.LauncherTests;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.LoginTest;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.stars.BuyStarsFragment;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.stars.TabFreeStarFragment;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.TwoButtonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Home's free-coins tab: rate us, invite, a friend's code and a rewarded ad, each credited through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FreeCoinsTest extends LauncherTests {
    /**
     * Set by freeTab, which each test except the empty-code one calls first.
     */
    HomeActivity home;
    TabFreeStarFragment free;

    /** A new user's Home, on the free-coins page of the coins tab. */
    void freeTab(String name) throws Exception {
        home = HomeActivityTest.home(name, false, () -> { });
        // Tab 1 of Home holds the coins screen. Its pager's second page is the free-coins page,
        // looked up under the tag f1 once it is resumed.
        BuyStarsFragment stars = HomeActivityTest.tab(home, 1);
        stars.mBinding.viewPager.setCurrentItem(1);
        until(() -> stars.getChildFragmentManager().findFragmentByTag("f1") != null
                && stars.getChildFragmentManager().findFragmentByTag("f1").isResumed());
        free = (TabFreeStarFragment) stars.getChildFragmentManager().findFragmentByTag("f1");
    }

    <T extends Fragment> T dialog(Class<T> cls) throws Exception {
        until(() -> {
            Fragment f = free.getChildFragmentManager().findFragmentByTag(cls.getName());
            return f != null && f.isResumed();
        });
        return cls.cast(free.getChildFragmentManager().findFragmentByTag(cls.getName()));
    }

    /**
     * What the stub backend holds for the logged-in user, used to check that a credit went through
     * the server and not only into the local store.
     */
    long backendCoins() {
        return StubServers.backend.coins(UserStore.getUserId());
    }

    @Test
    public void rateUsCreditsItsCoinsOnceOnTheReturnFromTheStore() throws Exception {
        freeTab("fc_rate");
        long coins = TikApp.sTasks.rateAppTask().coins;
        // The row shows the reward formatted the same way the app formats numbers.
        assertEquals(home.getString(R.string.com_str_coin_num, NumberFormatter.formatCompact(coins)), free.mBinding.rateTxt.getText().toString());
        free.mBinding.rateUs.performClick();
        dialog(RateDialog.class).requireView().findViewById(R.id.okBtn).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(store.getDataString().endsWith(home.getPackageName()));

        // The trip to the store and back is played by dropping the started-activity count to 0 and
        // restoring it. The idle before it runs what the click posted.
        int started = BaseApplication.sStartedActivityCount;
        shadowOf(Looper.getMainLooper()).idle();
        BaseApplication.setStartedActivityCount(0); // to the store
        BaseApplication.setStartedActivityCount(started); // and back
        // A new user starts at 0 coins, so the balance equals the reward once credited.
        until(() -> UserStore.getBalance() == coins);
        assertEquals(coins, backendCoins());
        assertFalse(BaseApplication.get().mForegroundChangeCallbacks.contains(free)); // the next return credits nothing
        assertEquals(View.GONE, free.mBinding.rateUs.getVisibility());
        // Logging the same name in again refreshes the task list, in which the rate reward must be
        // gone.
        OrderTests.login("fc_rate"); // the next login offers no rate-us row
        assertNull(TikApp.sTasks.rateAppTask());
    }

    @Test
    public void inviteSharesTheUsersCode() throws Exception {
        freeTab("fc_invite");
        free.mBinding.inviteFriend.performClick();
        InviteDialog invite = dialog(InviteDialog.class);
        assertEquals("fc_invite", ((TextView) invite.requireView().findViewById(R.id.promoCodeTv)).getText().toString());
        invite.requireView().findViewById(R.id.inviteBtn).performClick();

        // The started activity wraps the share intent, so the share is read from its EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("fc_invite"));
        ClipboardManager clip = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The same share text must also be on the clipboard.
        assertEquals(share.getStringExtra(Intent.EXTRA_TEXT), clip.getText().toString());
    }

    @Test
    public void aFriendsCodeIsCreditedWithTheSuccessDialogAndOnlyOnce() throws Exception {
        // Creates a backend user under this name so that the entered code names an existing
        // account.
        StubServers.backend.orderFollowers("fc_friend"); // a user of the backend, whose name is the code
        freeTab("fc_code");
        long coins = TikApp.sTasks.usePromoTask().coins;
        free.mBinding.enterInvite.performClick();
        EnterInviteDialog enter = dialog(EnterInviteDialog.class);
        enter.mBinding.promoCodeTv.setText("fc_friend");
        enter.mBinding.continueBtn.performClick();

        UsePromoSucDialog done = dialog(UsePromoSucDialog.class);
        assertEquals(home.getString(R.string.promo_code_use_success_content, NumberFormatter.formatCompact(coins)),
                ((TextView) done.requireView().findViewById(R.id.content_tv)).getText().toString());
        assertEquals(coins, backendCoins());
        // The code's owner is kept on the backend under t_ followed by its name, and must have
        // received the invite reward.
        assertEquals(TikApp.sTasks.inviteTask().coins, StubServers.backend.coins("t_fc_friend")); // the code's owner: the invite reward
        assertEquals(View.GONE, free.mBinding.enterInvite.getVisibility());

        // checkPromoCode is called directly because the entry row is hidden now. The reused code
        // must end in the invalid toast and leave the balance as it was.
        free.checkPromoCode("fc_friend"); // the same code a second time
        until(() -> home.getString(R.string.msg_promo_invalid).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(coins, backendCoins());
    }

    @Test
    public void anEmptyCodeFieldGetsItsHint() {
        // Hosted in a bare activity; the idle lets show complete so mBinding exists before the
        // click.
        FragmentActivity host = LoginTest.open(FragmentActivity.class, null).get();
        EnterInviteDialog enter = new EnterInviteDialog();
        enter.show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        enter.mBinding.continueBtn.performClick();
        assertEquals(host.getString(R.string.invite_code_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWatchedRewardedAdIsCreditedThroughTheBackend() throws Exception {
        freeTab("fc_ad");
        long coins = TikApp.sTasks.rewardAdTask().coins;
        // The watch button is used only once AdManager reports a rewarded ad ready. Confirming the
        // two-button dialog then leads to a credit that must match on both sides.
        until(() -> AdManager.getInstance().isRewardedReady());
        free.mBinding.watchAd.performClick();
        dialog(TwoButtonDialog.class).mBinding.positiveBtn.performClick();

        until(() -> UserStore.getBalance() == coins);
        assertEquals(coins, backendCoins());
    }
}
