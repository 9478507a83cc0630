/*
 * Tests TaskDetailActivity opened with no order, for a user whose TikTok account is private. The
 * screen loads the latest follower order and shows a OneButtonDialog. With the od1 flag on it also
 * shows the promote-product button, and clicking that button toasts coin_not_enough.
 * orderFollowers is shared with TaskStatusActivityTest to place fans_100 orders paid in the store.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.tasks;

import static com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.feed.tasks.TaskApi;
import app.util.UserStore;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.EmptyApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.FollowTaskItemBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.OneButtonDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest extends OrderTests {

    /** Orders followers paid in the store, n times. */
    public static void orderFollowers(String name, int n) throws Exception {
        for (int i = 0; i < n; i++) {
            Got<EmptyApiBean> done = new Got<EmptyApiBean>() { };
            // The token and order id carry the name and the loop index, so every submission is a
            // distinct purchase.
            new TaskApi().submitTask(UserStore.getUserId(), "fans_100", "tk" + name + i, "GPA." + name + i, done);
            assertTrue(done.await().isOk());
        }
    }

    @After
    public void flagOff() {
        // System properties are shared by the whole JVM, so the flag set during the test is
        // cleared after each test.
        System.clearProperty("remoteconfig.od1");
    }

    @Test
    public void withoutAnOrderTheLatestShowsWithTheUpsellAndThePrivateNotice() throws Exception {
        // The nanoTime suffix gives each run a name below 100000 that is unlikely to match an
        // earlier account.
        String name = "priv" + System.nanoTime() % 100000;
        // The stream is opened and closed only to send the request, and its body is not read.
        new URL(System.getProperty("endpoints.tiktok") + "_c/user?private=1&name=" + name).openStream().close(); // a private account
        login(name);
        orderFollowers(name, 1);
        System.setProperty("remoteconfig.od1", "true"); // the upsell flag, set as the console sets it
        // The screen is started with only the application and no order, so the next intent started
        // from the application is the one to open.
        TaskDetailActivity.start(RuntimeEnvironment.getApplication());
        TaskDetailActivity detail = start(TaskDetailActivity.class, next(RuntimeEnvironment.getApplication()));
        until(() -> detail.mTaskItem != null);
        // 100 is the count of fans_100, so the screen loaded the order placed just above.
        assertEquals(100, ((FollowTaskItemBean) detail.mTaskItem).needed_followers);
        assertNotNull(dialog(detail.getSupportFragmentManager(), OneButtonDialog.class));
        assertEquals(View.VISIBLE, detail.mBinding.promoteProductIv.getVisibility());
        detail.mBinding.promoteProductIv.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.coin_not_enough), ShadowToast.getTextOfLatestToast());
    }
}
