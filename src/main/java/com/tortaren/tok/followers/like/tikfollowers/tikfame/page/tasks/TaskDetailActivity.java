/*
 * Shows one order: either the task passed in the intent or, if none is passed, the latest task
 * fetched from the server. It also offers a promoted product when a remote-config flag and cached
 * price info allow it. Tapping the product starts one of three purchase paths: a coin purchase
 * (confirm dialog, then a server call), the like-order screen, or a billing-library purchase.
 * Billing results arrive in onChanged, which consumes the purchase and then reports it to the
 * server either as a task submission or as a coin exchange. mTaskItem is set by showTaskDetails
 * and read by image loading and help. mPromoteProduct is set by showPromote and read by the click
 * and purchase paths.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.text.StringDecoder;
import app.analytics.Analytics;
import app.telemetry.Telemetry;
import app.billing.BillingLifecycle;
import app.billing.BillingState;
import app.billing.callback.BillingCallback;
import app.binding.PlaceholderStub;
import app.feed.tasks.DownloadTask;
import app.feed.tasks.TaskApi;
import app.feed.tasks.TaskFeedManager;
import app.feed.tasks.WebApiBase;
import app.settings.ObfuscatedKeys;
import app.network.callback.ResultCallback;
import app.ui.dialog.ActionCallbackAdapter;
import app.util.FileUtil;
import app.util.NumberFormatter;
import app.util.UserStore;
import app.util.device.CommonUtils;

import com.android.billingclient.api.Purchase;
import app.ui.toast.helper.ToastUtil;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.TaskDetailActivityBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.CoinsApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.EmptyApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.FollowTaskItemBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.GetPriceBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.LatestTaskApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.LikeTaskItemBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.OrderTaskItem;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ProductPriceBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.UserData;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like.BuyLikeSucDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like.BuyOrderLikeActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.BaseDialogFragment;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.OneButtonDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.TwoButtonDialog;

import java.text.DateFormat;
import java.util.Collections;
import java.util.HashMap;

/**
 * Displays full details for a single order / task:
 * username, cover image or video thumbnail, cost, order id, date
 * and followers/likes count.
 */
public class TaskDetailActivity extends BaseOneBindingActivity<TaskDetailActivityBinding> implements Observer<BillingState> {

    /**
     * Intent extra key for the task parcelable; the second start overload writes it and
     * onCallCreate reads it.
     */
    public static final String KEY_TASK_ITEM = StringDecoder.decode("");

    /**
     * Starts the activity without a task; the user's latest order is loaded instead.
     * @param context the starting context (for example, activity or application)
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        dealStarter(context, intent);
        context.startActivity(intent);
    }

    public static void start(Context context,Parcelable parcelable) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra(KEY_TASK_ITEM, parcelable);
        dealStarter(context, intent);
        context.startActivity(intent);
    }

    /**
     * Bound to the main looper so that mRefresh can update views; onCallDestroy clears it.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Used only to prefetch a like task's video when its cover link has expired.
     */
    public final TaskFeedManager mTikTokApi = new TaskFeedManager();
    /**
     * Carries every server call in this screen; onCallDestroy disposes its pending requests.
     */
    public final TaskApi mSocialApi = new TaskApi();
    /** Reloads the cover image every second while the activity is alive. */
    public final Runnable mRefresh = new Runnable() {
        // Schedules the next run before loading, so once showLikeTask starts it, it repeats every
        // second. It stops when the activity is finishing or destroyed, or when onCallDestroy
        // clears the handler.
        @Override
        public void run() {
            if (isDestroyed() || isFinishing())
                return;
            delayRefresh();
            loadImage();
        }
    };
    /**
     * Cover image for follow tasks; set to an empty string if reading the user data throws.
     */
    public String mProfilePicUrl;
    public String mUsername = "";

    public OrderTaskItem mTaskItem;
    /** true when the current task is a follow task. */
    public boolean mCurrentIsFollow;
    /**
     * Product offered by showPromote. It stays null when the flag is off or no product qualifies,
     * and the click and purchase handlers return early in that case.
     */
    public ProductPriceBean mPromoteProduct;
    /**
     * Called when activity is first created.
     * Sets up UI colors, listens for billing updates, loads user info,
     * then shows the passed task or loads the latest order.
     * @param savedInstanceState previous state, passed to super
     */
    @Override
    public void onCallCreate(@Nullable Bundle savedInstanceState) {
        super.onCallCreate(savedInstanceState);
        setFitsTopColor(Color.BLACK);
        setFitsBottomColor(getResources().getColor(R.color.black));
        // Registers this activity as lifecycle owner and observer, so billing state changes are
        // delivered to onChanged.
        BillingLifecycle.getInstance().observe(this, this);

        // Catches any Throwable, including the case where getUserData() returns null and
        // coverUrl() fails. mUsername keeps its previous value if the failure happens first.
        try {
            mProfilePicUrl = UserStore.getUserData().coverUrl();
            mUsername = UserStore.takeUniqueId();
        } catch (Throwable e) {
            e.printStackTrace();
            mProfilePicUrl = "";
        }

        mBinding.closeIv.setOnClickListener(v -> finish());
        mBinding.helpTv.setOnClickListener(v -> helpClick());
        // A task passed in is shown at once. Otherwise a loading view covers the server fetch.
        OrderTaskItem item = getIntent().getParcelableExtra(KEY_TASK_ITEM);
        if(item != null){
            showTaskDetails(item);
        }else{
            showLoading();
            loadLatestTask();
        }
        // Runs on both paths: a private account gets an alert on top of the order details.
        UserData userData = UserStore.getUserData();
        boolean issuedBlock = userData != null && userData.isPrivate;
        if(issuedBlock) {
            showAlert();
        }
    }

    @Override
    public TaskDetailActivityBinding fitsContentBinding(LayoutInflater inflater, ViewGroup parent) {
        return TaskDetailActivityBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onCallDestroy() {
        super.onCallDestroy();

        // Disposing requests and dropping all queued handler work stops callbacks and refreshes
        // from touching views after destroy.
        mSocialApi.disposables.dispose();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Loads the most recent order for this user from the server.
     * Called by onCallCreate when no task was passed in.
     * On success, shows the latest task.
     */
    private void loadLatestTask() {
        String userId = UserStore.getUserId();
        // Both callbacks hide the loading view. onFinish reports that there are no tasks, while
        // onSuccess passes the response to showLatestTask, which shows the same toast if the
        // response holds no task.
        ResultCallback<LatestTaskApiBean> callback = new ResultCallback<LatestTaskApiBean>() {
            @Override
            public void onFinish() {
                hideLoading();
                ToastUtil.show(R.string.error_no_tasks);
            }

            @Override
            public void onSuccess(LatestTaskApiBean data) {
                hideLoading();
                showLatestTask(data);
            }
        };
        String url = WebApiBase.buildUrl(ObfuscatedKeys.latestTaskKey);
        HashMap<String, String> params = new HashMap<>();
        // The user id is the only request parameter.
        params.put(StringDecoder.decode("a1"), userId);
        mSocialApi.request(url, params, null, callback);
    }

    /**
     * Shows the follow task type icon and the number of followers.
     * @param task the follow task data
     */
    private void showFollowTask(final FollowTaskItemBean task) {
        mCurrentIsFollow = true;
        mBinding.taskTypeIv.setImageResource(R.drawable.bg_order_type_follow);
        mBinding.taskCountTv.setText(getString(R.string.number_followers,
                NumberFormatter.formatCompact(task.needed_followers)));
    }

    private void showLikeTask(final LikeTaskItemBean item) {
        mBinding.taskTypeIv.setImageResource(R.drawable.bg_order_type_like);
        mBinding.taskCountTv.setText(getString(R.string.number_likes,
                NumberFormatter.formatCompact(item.needed_hearts)));
        // When the cover link has expired, cover_url is changed to the local cache path for the
        // video and a prefetch of that video starts. The refresh loop then keeps reloading the
        // local path each second.
        if (CommonUtils.isLinkExpired(item.cover_url)) {
            String finalKey = CommonUtils.videoUrl(UserStore.takeUniqueId(),
                    item.video_id);
            // This changes the task object itself, which is why loadImage reads cover_url from
            // mTaskItem and not from a copy.
            item.cover_url = FileUtil.cacheFile(item.video_id).getAbsolutePath();
            DownloadTask pair = new DownloadTask(item.video_id, finalKey);
            mTikTokApi.startPrefetch(Collections.singletonList(pair));
            delayRefresh();
        }
    }

    private void delayRefresh() {
        // Posts mRefresh once; mRefresh calls this method again to keep the loop going.
        mHandler.postDelayed(mRefresh, 1000L);
    }

    private void helpClick() {
        OrderTaskItem item = mTaskItem;
        // Until a task is shown (still loading, or no task was found), the help link does nothing.
        if (item == null)
            return;

        CommonUtils.sendFeedbackEmail(this, item.order_id);
    }

    private void loadImage() {
        String u;
        // Follow tasks show the profile picture. Any other task is cast to LikeTaskItemBean and
        // shows its cover_url, which may be the cache path set in showLikeTask.
        if (mTaskItem instanceof FollowTaskItemBean) {
            u = mProfilePicUrl;
        } else {
            u = ((LikeTaskItemBean) mTaskItem).cover_url;
        }
        Glide.with(this)
                .load(u)
                .placeholder(R.drawable.bg_default)
                .error(R.drawable.bg_default)
                .into(mBinding.coverIv);
    }

    /**
     * Applies latest task data from the server to the screen.
     * Called by loadLatestTask.
     */
    private void showLatestTask(LatestTaskApiBean data) {
        OrderTaskItem latestTask = data.getLatestTask();
        if (latestTask == null) {
            ToastUtil.show(R.string.error_no_tasks);
            return;
        }

        showTaskDetails(latestTask);
    }

    private void showTaskDetails(final OrderTaskItem task) {
        // mTaskItem must be set before showLikeTask and loadImage run, because loadImage reads it.
        mTaskItem = task;
        mBinding.scrollView.setVisibility(View.VISIBLE);
        if (task.isDone()) {
            mBinding.processingCl.setVisibility(View.GONE);
            mBinding.completedCl.setVisibility(View.VISIBLE);
        } else {
            mBinding.processingCl.setVisibility(View.VISIBLE);
            mBinding.completedCl.setVisibility(View.GONE);
        }

        // The type-specific step runs before showPromote because it sets mCurrentIsFollow, which
        // drives the product choice.
        if(task instanceof FollowTaskItemBean) {
            showFollowTask((FollowTaskItemBean) task);
        } else {
            showLikeTask((LikeTaskItemBean) task);
        }

        mBinding.usernameTv.setText(mUsername);
        loadImage();

        // Cost shows coins with the coin icon when coins > 0. Otherwise it shows a non-empty price
        // string without the icon, and otherwise the row is hidden. For example, coins = 0 with
        // price "$1.99" shows "$1.99" and no icon.
        if (task.coins > 0) {
            mBinding.costCl.setVisibility(View.VISIBLE);
            mBinding.coinIv.setVisibility(View.VISIBLE);
            mBinding.priceTv.setText(NumberFormatter.formatCompact(task.coins));
        } else if(!TextUtils.isEmpty(task.price)) {
            mBinding.costCl.setVisibility(View.VISIBLE);
            mBinding.coinIv.setVisibility(View.GONE);
            mBinding.priceTv.setText(task.price);
        } else{
            mBinding.costCl.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(task.order_id)){
            mBinding.orderNumberCl.setVisibility(View.GONE);
        }else{
            mBinding.orderNumberCl.setVisibility(View.VISIBLE);
            mBinding.orderIdTv.setText(task.order_id);
        }

        // Uses the default locale's date-time style.
        mBinding.dateTv.setText(TimeUtils.date2String(task.getOrderDate(),
                DateFormat.getDateTimeInstance()));

        showPromote();
    }

    @Override
    public void onChanged(BillingState billingState) {
        // Failed and canceled purchases hide loading and show a toast. A purchased state takes the
        // first purchase, treats null as an error, and reaches notifyMoneyBuy only after
        // consumePurchase reports success.
        if(billingState.isFailed()){
            hideLoading();
            ToastUtil.show(R.string.payment_error);
        }else if(billingState.isCanceled()){
            hideLoading();
            ToastUtil.show(R.string.payment_cancel);
        }else if(billingState.isPurchased()){
            final Purchase item = billingState.getPurchase(0);
            if(item == null){
                hideLoading();
                ToastUtil.show(R.string.payment_error);
            }else{
                BillingLifecycle.getInstance().consumePurchase(item.getPurchaseToken(), new BillingCallback() {
                    @Override
                    public void onResult(boolean success, String errorMessage) {
                        if(success){
                            notifyMoneyBuy(item);
                        }else{
                            hideLoading();
                            ToastUtil.show(R.string.payment_error);

                        }
                    }
                });

            }
        }
    }

    private void notifyMoneyBuy(Purchase item){

        // Without a promoted product the purchase is not logged or reported, and the loading view
        // stays as it is.
        final ProductPriceBean priceBean = mPromoteProduct;
        if(priceBean == null){
            return;
        }

        Analytics.logPurchase(item, StringDecoder.decode(""));
        // The first SKU serves as the product id for both the telemetry report and the server
        // call.
        final String oid = item.getSkus().get(0);
        Telemetry.reportInstallEvent(UserStore.getUserId(), item.getOrderId(), oid,
                priceBean.isCoinProduct() ?
                        StringDecoder.decode("") :
                        StringDecoder.decode(""),

                String.valueOf(priceBean.price_f),
                String.valueOf(priceBean.count), StringDecoder.decode(""));
        // Fans products are submitted to the server as a task. Every other product is exchanged
        // for coins.
        if(priceBean.isFansProduct()){
            mSocialApi.submitTask(UserStore.getUserId(), oid, item.getPurchaseToken(),
                    item.getOrderId(), new ResultCallback<EmptyApiBean>() {
                        @Override
                        public void onFinish() {
                            hideLoading();
                            ToastUtil.show(R.string.payment_error);
                        }

                        @Override
                        public void onSuccess(EmptyApiBean data) {
                            // A response that is not OK goes through onFinish, so it produces the
                            // same hide-and-error toast as a failed request.
                            if(data.isOk()){
                                alertBuySuc();
                            }else {
                                onFinish();
                            }
                        }
                    });
        }else{
            final String userId = UserStore.getUserId();
            mSocialApi.exchangeCoins(userId, oid, item.getPurchaseToken(), item.getOrderId(), new ResultCallback<CoinsApiBean>() {
                @Override
                public void onFinish() {
                    hideLoading();
                }

                @Override
                public void onSuccess(CoinsApiBean data) {
                    hideLoading();
                    ToastUtil.show(getString(R.string.payment_coin_sucs, priceBean.count));
                    // The new balance comes from the server response and is not computed locally
                    // from count.
                    UserStore.setBalance(data.coins);
                }
            });
        }
    }

    private void showPromote(){
        // The offer only appears when the remote-config boolean is true.
        if(!FirebaseRemoteConfig.getInstance().getBoolean(StringDecoder.decode("od1"))){
            return;
        }
        GetPriceBean bean = UserStore.getPriceInfo();
        // At least one of the three order-detail products must exist in the cached price info.
        if(bean == null ||(
                bean.order_detail_coin == null &&
                        bean.order_detail_fans == null &&
                        bean.order_detail_like == null
        )){
            return;
        }

        // A follow task takes the fans product and falls back to coin. A like task takes like,
        // then fans, then coin. For example, a like task with only order_detail_coin set is
        // offered the coin product.
        if(mCurrentIsFollow){
            if(bean.order_detail_fans != null){
                mPromoteProduct = bean.order_detail_fans;
            }else{
                mPromoteProduct = bean.order_detail_coin;
            }
        }else{
            if(bean.order_detail_like != null){
                mPromoteProduct = bean.order_detail_like;
            }else if(bean.order_detail_fans != null){
                mPromoteProduct = bean.order_detail_fans;
            }else{
                mPromoteProduct = bean.order_detail_coin;
            }
        }

        // Subscription products are never offered here.
        if(mPromoteProduct == null || mPromoteProduct.isSubsBuy()){
            return;
        }

        mBinding.promoteProductIv.setVisibility(View.VISIBLE);
        Glide.with(this).load(mPromoteProduct.image_url)
                .placeholder(R.drawable.bg_default)
                .error(R.drawable.bg_default)
                .into(mBinding.promoteProductIv);
        mBinding.promoteProductIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProductClick();
            }
        });
    }

    private void onProductClick(){

        final ProductPriceBean priceBean = mPromoteProduct;
        if(priceBean == null){
            return;
        }

        Analytics.logPromoteProductClick(priceBean.product_id);
        if(mPromoteProduct.isCoinBuy()){
            float balance = UserStore.getBalance();
            // Compares the stored balance with price_f. For example, a balance of 80 against
            // price_f 100 shows the not-enough toast and buys nothing.
            if(balance < priceBean.price_f){
                //coin not enough
                ToastUtil.show(R.string.coin_not_enough);
            }else{
                // Like products go to the like-order screen even when bought with coins; the
                // others get a confirm dialog first.
                if(priceBean.isLikeProduct()){
                    BuyOrderLikeActivity.Companion.start(this, mPromoteProduct);
                }else{
                    showCoinBuyConfirm(priceBean);
                }
            }
        }else{
            moneyBuy();
        }
    }

    private void showAlert(){
        // Shown for private accounts. Its button callback adds nothing beyond the dialog's own
        // handling.
        OneButtonDialog.OneButtonDialogBuilder builder = OneButtonDialog.builder();
        builder.args.putString(OneButtonDialog.KEY_TITLE, "");
        builder.setTitleResource(R.string.alert_order_private);
        builder.setTextResource(R.string.got_it);
        builder.dialog.setOnButtonClickCallback(new OneButtonDialog.OneButtonClickCallback() {
            @Override
            public void onClick() {

            }
        });
        builder.show(getSupportFragmentManager());
    }

    private void showCoinBuyConfirm(final ProductPriceBean priceBean){
        TwoButtonDialog.TwoButtonDialogBuilder builder = TwoButtonDialog.builder();
        // Both the title and the body use the compact count, and the body also includes the price
        // string.
        String title = getString(R.string.coin_buy_star_confirm,
                NumberFormatter.formatCompact(priceBean.count));
        builder.args.putString(TwoButtonDialog.KEY_TITLE, title);
        builder.setText(getString(R.string.payment_alert,
                NumberFormatter.formatCompact(priceBean.count),
                priceBean.price
                ));
        builder.setPositiveResource(R.string.got_it);
        builder.setTextResource(R.string.cancel);
        // coinBuy runs from this callback's onFinish.
        builder.dialog.setCallback(new ActionCallbackAdapter() {
            @Override
            public void onFinish() {
                coinBuy(priceBean);
            }
        });
        builder.show(getSupportFragmentManager());
    }


    private void coinBuy(final ProductPriceBean item){
        showLoading();
        // Buys with coins on the server by product id. An OK response shows the success dialog and
        // stores the returned balance; anything else falls through to the error toast.
        mSocialApi.fetchCoins(UserStore.getUserId(), item.product_id, new ResultCallback<CoinsApiBean>() {
            @Override
            public void onFinish() {
                hideLoading();
                ToastUtil.show(R.string.payment_error);
            }

            @Override
            public void onSuccess(CoinsApiBean data) {
                hideLoading();
                if(data.isOk()){
                    alertBuySuc();
                    UserStore.setBalance(data.coins);
                }else{
                    onFinish();
                }
            }
        });
    }

    private void moneyBuy(){
        // Like products open the like-order screen instead of starting a billing purchase.
        if(mPromoteProduct.isLikeProduct()){
            BuyOrderLikeActivity.Companion.start(this, mPromoteProduct);
            return;
        }
        // If billing is not ready, the method connects first and calls itself again on success, so
        // the purchase is retried after connecting. A failed connection hides loading and shows
        // the error toast.
        if(!BillingLifecycle.getInstance().isReady()){
            BillingLifecycle.getInstance().startConnection(new BillingCallback() {
                @Override
                public void onResult(boolean success, String errorMessage) {
                    if(success){
                        moneyBuy();
                    }else{
                        hideLoading();
                        ToastUtil.show(R.string.payment_error);
                    }
                }
            });
            return;
        }

        // The result arrives later through onChanged, not through this call.
        BillingLifecycle.getInstance().purchase2(this, false,
                mPromoteProduct.product_id);
    }

    private void alertBuySuc(){
        // Posts the event on the default EventBus for any subscriber, then hides loading and shows
        // the success dialog. The dismiss listener adds no behaviour.
        EventBus.getDefault().post(new PlaceholderStub());
        hideLoading();
        BaseDialogFragment fragment = BuyLikeSucDialog.Companion.newInstance(true);
        fragment.setOnDismissListener(
                new BaseDialogFragment.OnDismissListener() {
                }
        );
        fragment.show(getSupportFragmentManager());
    }
}
