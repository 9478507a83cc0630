/*
 * Checks that follower orders paid with coins appear in the first tab of UserTaskStatusActivity's
 * pager, and that tapping one opens a OneButtonDialog naming the order's count. The test buys a
 * coins_600 pack for the logged-in name and places two fans_10 orders through TaskApi.fetchCoins
 * before it opens the screen.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.progress;

import static com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests.*;
import static org.junit.Assert.assertTrue;

import app.feed.tasks.TaskApi;
import app.util.UserStore;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.CoinsApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.OneButtonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserTaskStatusActivityTest extends OrderTests {

    @Test
    public void theProgressGridShowsMyOrders() throws Exception {
        String name = login();
        buyCoins("coins_600", name);
        for (int i = 0; i < 2; i++) {
            // Each order gets its own Got, and its answer must be ok before the loop goes on, so
            // both orders exist before the screen loads.
            Got<CoinsApiBean> done = new Got<CoinsApiBean>() { };
            new TaskApi().fetchCoins(UserStore.getUserId(), "fans_10", done);
            assertTrue(done.await().isOk());
        }
        UserTaskStatusActivity screen = start(UserTaskStatusActivity.class, null);
        ProgressFragment follow = (ProgressFragment) ((UserTaskStatusActivity.TaskPagerAdapter) screen.mBinding.vp.getAdapter()).getItem(0);
        // The binding and adapter may still be null here, so the condition checks them before the
        // count. The count must equal the two orders placed above.
        until(() -> follow.mBinding != null && follow.mBinding.rv.getAdapter() != null && follow.mBinding.rv.getAdapter().getItemCount() == 2);
        ((ProgressFragment.TaskAdapter) follow.mBinding.rv.getAdapter()).onClickItem(0);
        OneButtonDialog info = dialog(follow.getChildFragmentManager(), OneButtonDialog.class);
        // 10 is the follower count of the fans_10 product ordered above.
        assertTrue(info.mBinding.contentTv.getText().toString().contains("10"));
    }
}
