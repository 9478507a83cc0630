/*
 * Tests the likes side of Home. The likes tab logs in by username and shows the profile, and a
 * refresh from GetFansFragment updates it. Likes for one chosen video are ordered with coins and
 * the order lands on the backend. The order screen's video list falls back to cached videos or a
 * retry panel. orderScreen takes the likes tab's click on a product through to the
 * BuyOrderLikeActivity it starts.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like;

import static com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests.*;
import static com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.HomeTabTaskFragmentTest.tiktok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.feed.tasks.TaskApi;
import app.util.UserStore;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.LikeTaskItemBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.LikeTasksApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.VideoInfo;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.GetFansFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class BuyLikesTest extends OrderTests {

    /** The like-ordering screen for a product of the likes tab. */
    public static BuyOrderLikeActivity orderScreen(String productId) {
        // The activity is started from the intent the tab launched, so it gets whatever extras the
        // click put there.
        HomeTabLikeFragment tab = host(new HomeTabLikeFragment());
        tab.onItemClick(row((PriceCoinAdapter) tab.mBinding.rv.getAdapter(), productId));
        return start(BuyOrderLikeActivity.class, next(tab.requireActivity()));
    }

    @Test
    public void theLikesTabLogsInAndShowsMyProfileRefreshedOnDemand() throws Exception {
        String name = tiktokUser();
        prices();
        HomeTabLikeFragment tab = host(new HomeTabLikeFragment());
        assertEquals(View.VISIBLE, tab.mBinding.loginPanel.getVisibility());
        tab.mBinding.enterNameEt.setText(name);
        // Sends the keyboard's Done action, so the name is submitted without a button.
        tab.mBinding.enterNameEt.onEditorAction(EditorInfo.IME_ACTION_DONE);
        until(() -> tab.mBinding.userInfoPanel.getVisibility() == View.VISIBLE);
        assertEquals(name, tab.mBinding.usernameTv.getText().toString());
        assertEquals("18", tab.mBinding.ffCountTv.getText().toString());

        String video = UserStore.getUserData().videoList.list.get(0).id;
        // Adds one like from alice to the user's first video on the stub TikTok, so the shown
        // count goes from 18 to 19.
        new URL(System.getProperty("endpoints.tiktok") + "_c/like?from=alice&owner=" + name + "&video=" + video).openStream().close();
        GetFansFragment fans = host(new GetFansFragment());
        // The refresh is tapped on GetFansFragment but checked on the likes tab, so both must show
        // the same reloaded profile.
        fans.mBinding.refreshIv.performClick();
        until(() -> tab.mBinding.ffCountTv.getText().toString().equals("19"));
    }

    @Test
    public void likesForAChosenVideoPaidWithCoins() throws Exception {
        String name = login();
        buyCoins("coins_600", name);
        BuyOrderLikeActivity screen = orderScreen("likes_20");
        until(() -> screen.mAdapter.getItemCount() == 3);
        // Picks the second of the three videos, so the order can't simply take the first by
        // default.
        screen.mAdapter.onClickItem(1);
        VideoInfo chosen = screen.mAdapter.getSelectedItem();
        screen.mBinding.buyBtn.performClick();
        until(() -> dialog(screen.getSupportFragmentManager(), BuyLikeSucDialog.class) != null);
        // 600 coins bought minus 540 left means likes_20 cost 60.
        assertEquals(540, UserStore.getBalance());
        Got<LikeTasksApiBean> orders = new Got<LikeTasksApiBean>() { };
        // fetchLikeTasks answers through the callback, and await returns what it delivered. Only
        // one order was placed, so task 0 is it.
        new TaskApi().fetchLikeTasks(UserStore.getUserId(), 0, orders);
        LikeTaskItemBean order = orders.await().tasks.get(0);
        assertEquals(chosen.id, order.video_id);
        assertEquals(chosen.cover, order.cover_url);
    }

    @Test
    public void theCachedVideosOrTheRetryShowWhenTheListDoesNotLoad() throws Exception {
        login();
        // The video list fails for the whole test, and the finally block restores it even if an
        // assertion fails.
        tiktok("videos?down=1");
        try {
            BuyOrderLikeActivity screen = orderScreen("likes_100");
            // Three videos show while the list call fails, so they come from the app's cache and
            // the error panel stays hidden.
            until(() -> screen.mAdapter.getItemCount() == 3);
            assertEquals(View.GONE, screen.mBinding.errorLayout.getVisibility());

            // the host cleared the app's cache: nothing to fall back on
            for (File file : screen.getCacheDir().listFiles()) file.delete();
            // With the cache gone, a new screen has nothing to show but the retry panel.
            BuyOrderLikeActivity bare = orderScreen("likes_100");
            TextView retry = (TextView) bare.mBinding.errorLayout.getChildAt(0);
            until(() -> retry.isShown() && retry.getHeight() > 0); // the retry panel shows its word
            assertTrue(retry.getText().length() > 0);
            tiktok("videos?down=0");
            // The list is back before the tap, so the retry fills the adapter and hides the panel.
            bare.mBinding.errorLayout.performClick();
            until(() -> bare.mAdapter.getItemCount() > 0);
            assertEquals(View.GONE, bare.mBinding.errorLayout.getVisibility());
        } finally {
            tiktok("videos?down=0");
        }
    }
}
