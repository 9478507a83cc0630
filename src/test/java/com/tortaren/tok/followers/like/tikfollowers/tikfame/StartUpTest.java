/*
 * Checks what TikApp has set up by the time the launcher runs: EventBus registration, a Timber
 * tree, the notification channel, a ready billing client and telemetry device info. It also checks
 * that the splash then shows its icon and progress view. A second test checks that LoginActivity
 * opened on its own sends the user back to EnterDoor.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import app.billing.BillingLifecycle;
import app.telemetry.Telemetry;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest extends LauncherTests {

    @Test
    public void launcherShowsTheSplashAfterTheAppsSetUp() {
        TikApp app = (TikApp) RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(EventBus.getDefault().isRegistered(app));
        assertTrue(Timber.treeCount() > 0);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(app.getString(R.string.channel_id)));
        assertTrue(BillingLifecycle.getInstance().isReady());
        // block waits up to 5000 ms for the device info to be ready and returns false if it never
        // is.
        assertTrue(Telemetry.getInstance().infoReady.block(5000));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        EnterDoor splash = LoginTest.open(EnterDoor.class, launch).get();
        assertTrue(app.mFromSplash);
        assertTrue(splash.mBinding.appIconIv.isShown());
        assertTrue(splash.mBinding.cpb.isShown());
    }

    @Test
    public void aScreenNotStartedThroughTheSplashGoesBackToIt() {
        LoginActivity login = LoginTest.open(LoginActivity.class, null).get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(EnterDoor.class.getName(), next.getComponent().getClassName());
        // A screen opened without the splash never sets its binding.
        assertEquals(null, login.mBinding);
    }
}
