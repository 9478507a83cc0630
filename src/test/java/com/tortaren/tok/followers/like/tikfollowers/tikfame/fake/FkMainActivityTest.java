/*
 * Tests FkMainActivity, which the login screen starts after the backend config names "alice" as
 * testUser and "Alice" logs in. Every test goes through open: the splash, the login, then the
 * activity. It drives the tabs (0 trending, 1 AI tags, 2 videos, 3 custom tags) and the drawer by
 * clicks, idling the main looper in 500 ms steps between them. Stored tags live in SPUtils and
 * coins in UserStore, both static, so they are cleared before each test. The backend config,
 * TikApp.config and CommonUtils.userData are reset after it.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.fake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.EnterDoor;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.LoginTest;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ConfigBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.LoginActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.OneButtonDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.TwoButtonDialog;

import app.billing.BillingLifecycle;
import app.stubs.HomeBackend;
import app.stubs.StubServers;
import app.util.device.CommonUtils;
import app.util.UserStore;
import app.util.json.JsonConverter;

import com.android.billingclient.api.BillingClient;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FkMainActivityTest {

    @Before
    public void clearStores() {
        // the stores are static: they outlive the application of the previous test
        SPUtils.getInstance().clear();
        // This drops UserStore's prefs as LoginTest.forgetUser does, and settle clears it again
        // after the test.
        UserStore.prefs = null;
    }

    @After
    public void noReviewUser() throws Exception {
        LoginTest.settle();
        HomeBackend.config(null);
        // A fresh ConfigBean replaces what the splash loaded, so the testUser setting does not
        // reach the next test through TikApp.config.
        TikApp.config = new ConfigBean();
        CommonUtils.userData = null;
    }

    /** From the launcher: the splash, then the login of the config's review user, which the login callback sends here. */
    static FkMainActivity open() throws Exception {
        StubServers.startOnce();
        HomeBackend.config(Map.of("testUser", "alice")); // the backend names the review user
        EnterDoor splash = LoginTest.splash();
        // The splash finishes once it has started the login screen, and follow then takes that
        // start from it.
        waitFor(splash::isFinishing);
        LoginActivity login = follow(splash, LoginActivity.class);
        login.mBinding.enterNameEt.setText("Alice");
        login.mBinding.enterTtUNameContinueTv.performClick();
        // The login must finish its screen, which happens only after the backend has answered for
        // "Alice".
        waitFor(login::isFinishing);
        return follow(login, FkMainActivity.class);
    }

    static void idle() {
        // Runs the main looper through 500 ms of its clock, so posts delayed by up to that much
        // run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows up to 500 rounds, each 20 ms of real sleep plus 500 ms of looper time. The final
        // assert fails if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F tab(FkMainActivity main, int index) {
        // The fragment is read after idling, so any transaction the click posted has run.
        main.getMTabs().get(index).getView().performClick();
        idle();
        return (F) main.getMTabs().get(index).getFragment();
    }

    static <A extends Activity> A follow(Activity from, Class<A> cls) throws Exception {
        // Takes the next start recorded for from and requires it to name cls.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        A next = LoginTest.open(cls, intent).get();
        idle();
        return next;
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip. A copy that set no clip fails here.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static void clickRow(RecyclerView rv, int position) {
        // The row must already be laid out at that position, or the view holder is null.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void trendingCategoryToTagSetCopied() throws Exception {
        FkMainActivity main = open();
        TrendingTagsFragment trending = tab(main, 0);
        // The trending rows come from a request, so the test waits until there is at least one.
        waitFor(() -> trending.mTagsAdapter.getItemCount() > 0);
        clickRow(trending.mBinding.rv, 0);

        Sub_category sub = follow(main, Sub_category.class);
        clickRow(sub.mBinding.rv, 0);

        TagsDetail detail = follow(sub, TagsDetail.class);
        String tags = detail.mBinding.tagsTv.getText().toString();
        // Trending tag text starts with "#". Copying puts it on the clipboard unchanged and shows
        // the copy_tips toast.
        assertTrue(tags.startsWith("#"));
        detail.mBinding.copyTagsTv.performClick();
        assertEquals(tags, clipboard());
        assertEquals(detail.getString(R.string.copy_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aiTagsForAPickedVideoCopied() throws Exception {
        // 100 coins let the picker open, while the 19 in the next test do not, so the threshold
        // lies between them.
        UserStore.setBalance(100);
        FkMainActivity main = open();
        AITagsFragment ai = tab(main, 1);
        ai.mBinding.pickVideoTv.performClick();
        // The picker is wrapped in a chooser, so the ACTION_PICK intent is the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        Uri video = Uri.parse("content://media/external/video/media/7");
        // The resolver serves 64 bytes for the URI, and receiveResult hands the URI back as the
        // pick. The video view's file must hold those 64 bytes.
        shadowOf(main.getContentResolver()).registerInputStream(video, new ByteArrayInputStream(new byte[64]));
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(video));
        waitFor(() -> ai.mTagsAdapter.getItemCount() > 0);
        assertEquals(View.GONE, ai.mBinding.tipsTv.getVisibility());
        assertEquals(View.VISIBLE, ai.mBinding.videoView.getVisibility());
        assertEquals(64, new File(shadowOf(ai.mBinding.videoView).getVideoPath()).length());

        ai.mBinding.copyTagsTv.performClick();
        // Copying joins the tags with single spaces and adds one trailing space, so [#a, #b] gives
        // "#a #b ".
        assertEquals(String.join(" ", ai.mTagsAdapter.getList()) + " ", clipboard());
    }

    @Test
    public void fewCoinsOfferTheShopInsteadOfThePicker() throws Exception {
        UserStore.setBalance(19);
        FkMainActivity main = open();
        AITagsFragment ai = tab(main, 1);
        ai.mBinding.pickVideoTv.performClick();
        idle();
        // With 19 coins nothing starts. A TwoButtonDialog offers the shop instead, and its
        // positive button starts GoShopActivity.
        assertNull(shadowOf(main).getNextStartedActivity());
        TwoButtonDialog offer = (TwoButtonDialog) ai.getChildFragmentManager().findFragmentByTag(TwoButtonDialog.class.getName());
        offer.mBinding.positiveBtn.performClick();
        assertEquals(GoShopActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customTagsAddedCopiedKeptAndDeleted() throws Exception {
        FkMainActivity main = open();
        CustomTagsFragment custom = tab(main, 3);
        custom.mBinding.addCustomTagTv.performClick();
        idle();
        InputTagDialog input = (InputTagDialog) custom.getChildFragmentManager().findFragmentByTag(InputTagDialog.class.getName());
        // An empty input is refused with a toast, and the same dialog then takes the second try.
        input.mBinding.positiveBtn.performClick();
        assertEquals(main.getString(R.string.content_must_be_not_empty), ShadowToast.getTextOfLatestToast());
        input.mBinding.contentEt.setText("#sunset");
        input.mBinding.positiveBtn.performClick();
        idle();
        custom.mBinding.copyTv.performClick();
        assertEquals("#sunset ", clipboard());
        // The counter shows the stored count over the limit, 1/30 after one tag.
        assertEquals("1/30", custom.mBinding.tagsCountTv.getText().toString());

        // The tag must still be there after a new open.
        main.finish();
        CustomTagsFragment again = tab(open(), 3);
        assertEquals("[#sunset]", again.mTagsAdapter.getList().toString());
        again.mBinding.deleteAllTv.performClick();
        idle();
        ((TwoButtonDialog) again.getChildFragmentManager().findFragmentByTag(TwoButtonDialog.class.getName())).mBinding.positiveBtn.performClick();
        idle();
        assertEquals(0, again.mTagsAdapter.getItemCount());
        // After confirming, the value stored under KEY_CUSTOM_TAGS is the empty string.
        assertEquals("", SPUtils.getInstance().getString(CustomTagsFragment.KEY_CUSTOM_TAGS));
    }

    @Test
    public void thirtyTagsAreTheLimit() throws Exception {
        List<String> tags = new ArrayList<>();
        // Stores MAX_TAGS_COUNT tags, #t0 onwards, as a JSON list before the fragment opens, so it
        // starts full.
        for (int i = 0; i < CustomTagsFragment.MAX_TAGS_COUNT; i++) tags.add("#t" + i);
        SPUtils.getInstance().put(CustomTagsFragment.KEY_CUSTOM_TAGS, JsonConverter.toJson(tags));
        CustomTagsFragment custom = tab(open(), 3);
        custom.mBinding.addCustomTagTv.performClick();
        idle();
        // At the limit, the add button shows a OneButtonDialog instead of the input dialog.
        assertNull(custom.getChildFragmentManager().findFragmentByTag(InputTagDialog.class.getName()));
        OneButtonDialog full = (OneButtonDialog) custom.getChildFragmentManager().findFragmentByTag(OneButtonDialog.class.getName());
        assertNotNull(full);
    }

    @Test
    public void shopCoinPackUnpaidThenPaid() throws Exception {
        // Until setNextPurchasePaid(true), a purchase comes back unpaid: the first click only
        // toasts payment_cancel and leaves the balance at 5.
        BillingLifecycle.getInstance().initialize(RuntimeEnvironment.getApplication(), BillingClient.testLicenseKey());
        UserStore.setBalance(5);
        FkMainActivity main = open();
        AITagsFragment ai = tab(main, 1);
        ai.mBinding.starTv.performClick();
        GoShopActivity shop = follow(main, GoShopActivity.class);

        clickRow(shop.mBinding.rv, 0);
        assertEquals(shop.getString(R.string.payment_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals(5, UserStore.getBalance());

        BillingClient.setNextPurchasePaid(true);
        clickRow(shop.mBinding.rv, 0);
        // Row 0 adds 100 coins, so 5 + 100 = 105, shown both in the toast and in the shop's star
        // counter.
        assertEquals(105, UserStore.getBalance());
        assertEquals(shop.getString(R.string.purchase_succeed_tips, 100), ShadowToast.getTextOfLatestToast());
        assertEquals(shop.getString(R.string.fk_starts_holder, "105"), shop.mBinding.starTv.getText().toString());
    }

    @Test
    public void drawerRowsRateShareAndVersion() throws Exception {
        FkMainActivity main = open();
        SafeMoreFragment more = (SafeMoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.more_fragment);
        // The version row formats the app's version name, 1.0 here.
        assertEquals(main.getString(R.string.version_placeholder, "1.0"), more.mBinding.appVersion.getText().toString());
        more.mBinding.rateUs.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        more.mBinding.tellFriend.performClick();
        // Rate us starts a view intent through the application. Share goes through a chooser whose
        // EXTRA_INTENT is the ACTION_SEND.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    @Test
    public void videosOfTheUserElseTheCachedList() throws Exception {
        FKVideosFragment videos = tab(open(), 2);
        // Three videos load, and mLoadNext must be false once no further page is being fetched.
        waitFor(() -> videos.mAdapter.getItemCount() == 3 && !videos.mLoadNext);

        FkMainActivity again = open();
        // The tab must still show three videos, the list kept from the first open.
        CommonUtils.userData.secUid = "gone"; // the TikTok stand-in has no videos for it
        FKVideosFragment cached = tab(again, 2);
        waitFor(() -> cached.mAdapter.getItemCount() == 3);
    }
}
