/*
 * Follows the splash's routing through LoginTest's helpers. A logged-in user passes through the
 * four-page guide once, and later launches go straight to Home. A config with uv and isforce makes
 * the splash show UpDialog before anything else. Values set through HomeBackend.config stay in
 * force until reset with null, so the update test resets them in finally, even when an assertion
 * fails.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.stubs.HomeBackend;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.LoginActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.UpDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.UseGuideActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.HomeActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.HomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Where the splash goes once config and prices are in: the update prompt, the use guide on the first run, Home. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest extends LauncherTests {

    @Test
    public void aLoggedInUserSeesTheGuideOnceThenHome() throws Exception {
        LoginActivity login = LoginTest.login("@Alice");
        EnterDoor splash = (EnterDoor) LoginTest.follow(login).get();
        UseGuideActivity guide = (UseGuideActivity) LoginTest.follow(splash).get();
        // There are four dots, one per guide page. Each stepTv click moves the pager on by one,
        // from item 0 to item 3.
        assertEquals(4, guide.mBinding.dotsLl.getChildCount());
        for (int page = 1; page < 4; page++) {
            guide.mBinding.stepTv.performClick();
            assertEquals(page, guide.mBinding.vp.getCurrentItem());
        }
        // The last dot is selected on the last page. One more click starts Home and finishes the
        // guide.
        assertTrue(guide.mBinding.dotsLl.getChildAt(3).isSelected());
        guide.mBinding.stepTv.performClick();
        assertTrue(LoginTest.follow(guide).get() instanceof HomeActivity);
        assertTrue(guide.isFinishing());

        // A second launch goes straight to Home, so seeing the guide once is remembered.
        assertTrue(LoginTest.follow(LoginTest.splash()).get() instanceof HomeActivity);
    }

    @Test
    public void anUpdateIsOfferedForcedOrNot() throws Exception {
        try {
            // With uv 2 and isforce true, the dialog shows the config's title and tips, hides
            // cancel and offers only the forced button.
            HomeBackend.config(Map.of("uv", 2, "isforce", true, "title", "New", "tips", "Please update"));
            EnterDoor splash = LoginTest.splash();
            UpDialog forced = upDialog(splash);
            assertEquals("New", forced.getMBinding().titleTv.getText().toString());
            assertEquals("Please update", forced.getMBinding().contentTv.getText().toString());
            assertEquals(View.GONE, forced.getMBinding().cancelBtn.getVisibility());
            assertEquals(View.VISIBLE, forced.getMBinding().forceOkBtn.getVisibility());
            forced.getMBinding().forceOkBtn.performClick();
            // The forced button starts a view intent through the application whose data ends in
            // the package name. The splash starts nothing after it.
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().endsWith(splash.getPackageName()));
            assertNull(shadowOf(splash).getNextStartedActivity());

            // Without isforce, okBtn opens the config's url and cancelBtn lets the splash
            // continue. With no user stored, it continues to LoginActivity.
            HomeBackend.config(Map.of("uv", 2, "isforce", false, "url", "https://example.com/app"));
            EnterDoor next = LoginTest.splash();
            UpDialog offer = upDialog(next);
            assertEquals(View.GONE, offer.getMBinding().forceOkBtn.getVisibility());
            offer.getMBinding().okBtn.performClick();
            assertEquals("https://example.com/app",
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
            offer.getMBinding().cancelBtn.performClick();
            assertTrue(LoginTest.follow(next).get() instanceof LoginActivity);
        } finally {
            HomeBackend.config(null);
        }
    }

    /**
     * Waits until the dialog is added under its class name as tag. It then waits until getMBinding
     * is non-null, since the fragment can be found before that is set.
     */
    static UpDialog upDialog(EnterDoor splash) throws Exception {
        HomeActivityTest.until(() -> splash.getSupportFragmentManager().findFragmentByTag(UpDialog.class.getName()) != null);
        UpDialog dialog = (UpDialog) splash.getSupportFragmentManager().findFragmentByTag(UpDialog.class.getName());
        HomeActivityTest.until(() -> dialog.getMBinding() != null);
        return dialog;
    }
}
