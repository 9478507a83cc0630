/*
 * Tests TaskStatusActivity's order lists. The followers tab lists the user's orders newest first
 * and opens an order's detail, and the help link and the screen's share button start the expected
 * intents. Paging loads ten orders first and then the eleventh. A like order whose cover URL was
 * altered ends up with its cover in the local cache file. tab() reaches a pager index's fragment
 * through the adapter's fragments list.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.tasks;

import static com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import app.util.FileUtil;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.LikeTaskItemBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.OrderTaskItem;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.VideoInfo;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like.BuyLikeSucDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like.BuyOrderLikeActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like.BuyLikesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskStatusActivityTest extends OrderTests {

    /**
     * Index 0 is the followers tab and 1 the likes tab, as these tests use them.
     */
    static TaskStatusFragment tab(TaskStatusActivity screen, int index) {
        return (TaskStatusFragment) ((TaskStatusActivity.TaskFragmentAdapter) screen.mBinding.vp.getAdapter()).fragments.get(index);
    }

    @Test
    public void myOrdersOpenTheirDetailsAndShare() throws Exception {
        String name = login();
        TaskDetailActivityTest.orderFollowers(name, 2);
        TaskStatusActivity screen = start(TaskStatusActivity.class, null);
        TaskStatusFragment follow = tab(screen, 0);
        until(() -> follow.mAdapter != null && follow.mAdapter.getItemCount() == 2);
        OrderTaskItem latest = (OrderTaskItem) follow.mAdapter.get(0);
        // $2.99 is the price string of fans_100, the product orderFollowers places, and index 0
        // must be the later of the two orders.
        assertEquals("$2.99", latest.price);

        follow.mAdapter.onClickItem(0);
        TaskDetailActivity detail = start(TaskDetailActivity.class, next(screen));
        assertEquals(latest.order_id, detail.mBinding.orderIdTv.getText().toString());
        assertFalse(detail.mBinding.dateTv.getText().toString().isEmpty());
        detail.mBinding.helpTv.performClick();
        // The help link's intent carries the order id as its subject.
        assertEquals(latest.order_id, next(detail).getStringExtra(Intent.EXTRA_SUBJECT));

        screen.mBinding.shareIv.performClick();
        // The share button starts a chooser, so the ACTION_SEND intent sits under EXTRA_INTENT of
        // the intent that was started.
        assertEquals(Intent.ACTION_SEND, next(screen).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
    }

    @Test
    public void pagingStopsWhenThereIsNoMore() throws Exception {
        String name = login();
        // With eleven orders and pages of ten, the first load shows 10 and a second page holds
        // only the last one.
        TaskDetailActivityTest.orderFollowers(name, 11);
        TaskStatusFragment follow = tab(start(TaskStatusActivity.class, null), 0);
        until(() -> follow.mAdapter != null && follow.mAdapter.getItemCount() == 10);
        // Scrolling to the last loaded row must fetch the next page. Once it arrives, hasMore is
        // false, because 10 + 1 covers all 11.
        follow.mBinding.rv.scrollToPosition(9);
        until(() -> !follow.hasMore);
        // A scroll past the end must not load again. When loading has ended the count is still 11,
        // and the cursor stands at 11, the number of rows served.
        follow.mBinding.rv.scrollToPosition(10);
        until(() -> !follow.loading);
        assertEquals(11, follow.mAdapter.getItemCount());
        assertEquals(11, follow.cursor);
    }

    @Test
    public void anExpiredLikeCoverIsFetchedAgain() throws Exception {
        String name = login();
        buyCoins("coins_600", name);
        BuyOrderLikeActivity order = BuyLikesTest.orderScreen("likes_20");
        until(() -> order.mAdapter.getItemCount() > 0);
        VideoInfo video = order.mAdapter.getSelectedItem();
        // With x1 rewritten to 1, this is the expired cover the test's name refers to. The list
        // must point cover_url at the cache file for the video id, and that file must then appear.
        video.cover = video.cover.replaceAll("x1=\\d+", "x1=1");
        order.mBinding.buyBtn.performClick();
        until(() -> dialog(order.getSupportFragmentManager(), BuyLikeSucDialog.class) != null);

        TaskStatusActivity screen = start(TaskStatusActivity.class, null);
        // Index 1 is the likes tab, which is shown so that its fragment loads.
        screen.mBinding.vp.setCurrentItem(1);
        until(() -> tab(screen, 1).mAdapter != null && tab(screen, 1).mAdapter.getItemCount() == 1);
        LikeTaskItemBean item = (LikeTaskItemBean) tab(screen, 1).mAdapter.get(0);
        assertEquals(FileUtil.cacheFile(video.id).getAbsolutePath(), item.cover_url);
        // The path is in place before the file is written, so the file's existence is waited for
        // on its own.
        until(() -> FileUtil.cacheFile(video.id).exists());
    }
}
