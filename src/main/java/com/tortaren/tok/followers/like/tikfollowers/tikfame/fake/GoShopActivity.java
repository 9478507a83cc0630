/*
 * Shows a coin shop: it lists coin packs from the stored price info, starts a billing purchase
 * when a pack is tapped, and adds coins to the stored balance once the purchase is consumed. A tap
 * stores the chosen pack in mProduct and calls buyProduct. buyProduct connects billing first when
 * needed and then calls itself again. The outcome comes back through onChanged, because this
 * activity observes the shared billing object. On success onChanged consumes the purchase and then
 * calls notifyMoneyBuy. The balance label is filled at create time and again whenever a
 * DismissedEvent reaches onCoinsChanged.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.fake;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.billing.BillingLifecycle;
import app.billing.BillingState;
import app.billing.callback.BillingCallback;
import app.binding.DismissedEvent;
import app.ui.toast.helper.ToastUtil;
import app.billing.item.ItemSource;
import app.ui.listener.OnItemClickListener;
import app.util.NumberFormatter;
import app.util.UserStore;

import com.safedk.android.utils.Logger;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.FkInappBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.ItemInappCoinsBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ProductPriceBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolder;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolderAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoShopActivity extends BaseOneBindingActivity<FkInappBinding>
        implements OnItemClickListener, Observer<BillingState> {

    /**
     * Shared billing instance; onCallCreate registers this activity as its observer, so purchase
     * results arrive through onChanged rather than as return values.
     */
    public final BillingLifecycle mBillingApi = BillingLifecycle.getInstance();

    /**
     * Pack from the most recent tap. notifyMoneyBuy reads its count only when the result arrives,
     * so a second tap before then changes which count is credited.
     */
    public ProductPriceBean mProduct;
    public ProductAdapter mAdapter;

    @Override
    public void onCallCreate(@Nullable Bundle savedInstanceState) {
        super.onCallCreate(savedInstanceState);
        // On API 23 and later the status bar icons are made dark over a white top area; older
        // versions lack the light status bar flag, so the top area stays black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int options = decorView.getSystemUiVisibility();
            options |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(options);
            setFitsTopColor(Color.WHITE);
        } else {
            setFitsTopColor(Color.BLACK);
        }
        setFitsBottomColor(getResources().getColor(R.color.color_f5f5f5));

        // Starts the event bus subscription that delivers DismissedEvent to onCoinsChanged on the
        // main thread.
        startEventBus();
        updateStars();

        // Packs come from the price info kept in UserStore, not from the billing service; each
        // bean supplies product_id for the purchase, plus count and price for its row.
        List<ProductPriceBean> mList = UserStore.getPriceInfo().getFkCoins();
        mAdapter = new ProductAdapter(this);
        mAdapter.setList(mList);
        mAdapter.setOnItemClickListener(this);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.setAdapter(mAdapter);

        mBinding.backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Passes this activity both as owner and as observer, so billing state changes are
        // delivered to onChanged.
        mBillingApi.observe(GoShopActivity.this, GoShopActivity.this);
    }

    @Override
    public void onCallDestroy() {
        super.onCallDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinsChanged(DismissedEvent event) {
        updateStars();
    }
    @Override
    public void onItemClick(int i) {
        // The pack is stored before buying because both buyProduct and the later success path read
        // it from the field.
        mProduct = (ProductPriceBean) mAdapter.get(i);
        buyProduct();
    }

    private void updateStars() {
        long balance = UserStore.getBalance();
        mBinding.starTv.setText(getString(R.string.fk_starts_holder, NumberFormatter.formatCompact(balance)));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GoShopActivity.class);
        dealStarter(context, intent);
        safeStartActivity(context, intent);
    }

    @Override
    public FkInappBinding fitsContentBinding(LayoutInflater inflater, ViewGroup parent) {
        return FkInappBinding.inflate(inflater, parent, false);
    }


    @Override
    public void onChanged(BillingState state) {
        // Failure and cancel only hide the spinner and show a toast; success must also consume the
        // purchase before any coins are credited.
        if (state.isFailed()) {
            hideLoading();
            ToastUtil.show(R.string.payment_error);
        } else if (state.isCanceled()) {
            hideLoading();
            ToastUtil.show(R.string.payment_cancel);
        } else if (state.isSuccess()) {
            // Only the first purchase in the state is consumed; a missing one is reported as a
            // payment error.
            ItemSource purchase = state.getPurchase(0);
            if (purchase == null) {
                hideLoading();
                ToastUtil.show(R.string.payment_error);
                return;
            }
            // Coins are credited only when consumption succeeds, and the spinner stays visible
            // until this callback runs.
            mBillingApi.consumePurchase(purchase.getToken(), new BillingCallback() {
                @Override
                public void onResult(boolean success, String errorMsg) {
                    hideLoading();
                    if (success) {
                        notifyMoneyBuy();
                    } else {
                        ToastUtil.show(R.string.payment_error);
                    }
                }
            });
        }
    }

    /**
     * Shows the spinner, then either launches the purchase flow or, if billing is not ready,
     * connects and calls itself again. A failed connection hides the spinner and shows an error
     * toast.
     */
    private void buyProduct() {
        showLoading();

        if (!mBillingApi.isReady()) {
            mBillingApi.startConnection(new BillingCallback() {
                @Override
                public void onResult(boolean success, String msg) {
                    if (success) {
                        buyProduct();
                    } else {
                        hideLoading();
                        ToastUtil.show(R.string.payment_error);
                    }
                }
            });
            return;
        }

        // Nothing is returned here; the result of the flow arrives later through onChanged.
        mBillingApi.purchase2(this, false, mProduct.product_id);
    }

    private void notifyMoneyBuy() {
        // Example: a pack with count 500 and a stored balance of 1200 leaves 1700 stored.
        int money = mProduct.count;

        ToastUtil.show(getString(R.string.purchase_succeed_tips, money));

        // Only the stored balance changes here; starTv shows the new value only after updateStars
        // runs.
        UserStore.setBalance(UserStore.getBalance() + money);
    }

    // Logs the launch and skips a null intent.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public static class ProductAdapter extends DefaultHolderAdapter {
        public ProductAdapter(Context context) {
            super(context);
        }

        @Override
        public DefaultHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
            ItemInappCoinsBinding binding = ItemInappCoinsBinding.inflate(inflater, parent, false);
            return defaultHolder(binding);
        }

        @Override
        public void onBindView(@NonNull ViewBinding base, int position) {
            ItemInappCoinsBinding binding = (ItemInappCoinsBinding) base;
            ProductPriceBean bean = (ProductPriceBean) get(position);
            // Each row shows the pack's coin count in compact form and its price string exactly as
            // stored in the bean.
            binding.coinsGetTv.setText(getString(R.string.coins_get, NumberFormatter.formatCompact(bean.count)));
            binding.priceTv.setText(bean.price);
        }
    }
}
