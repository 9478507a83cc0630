/*
 * Shows the free-stars page, where a logged-in user earns coins by rating the app, inviting
 * friends, entering a promo code or watching a rewarded video. fillTasks reads the task list in
 * TikApp.sTasks to set each row's reward text or hide the row, and it runs again on each
 * CloseEvent. Clicks first pass UserStore's login check, then open a dialog or call the server
 * through the shared TaskApi, which is disposed in onDestroy. Server-granted rewards are written
 * back with UserStore.setBalance. The rate reward needs calls in a set order: OK in the rate
 * dialog, then leaving the app, then returning to the foreground.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.stars;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.StringDecoder;
import ads.interstitial.AdManager;
import ads.interstitial.max.RewardedLoader;
import app.binding.CloseEvent;
import app.binding.ShownEvent;
import app.lifecycle.AppStateListener;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.api.ApiUrls;
import app.feed.tasks.TaskApi;
import app.network.callback.ResultCallback;
import app.analytics.Analytics;
import app.util.NumberFormatter;
import app.util.PromoTasks;
import app.util.UserStore;
import app.ui.dialog.ActionCallbackAdapter;
import app.net.paths.ApiPaths;
import app.util.device.CommonUtils;
import app.ui.toast.helper.ToastUtil;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseBindingFragment;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.BuyStarTabFreeStarBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.CanShowApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.CheckPromoApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.CoinsApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.PromoTaskApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.LoginActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.EnterInviteDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.InviteDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.RateDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.UsePromoSucDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.OneButtonDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.TwoButtonDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

public class TabFreeStarFragment extends BaseBindingFragment<BuyStarTabFreeStarBinding> implements AppStateListener {
    /**
     * Set by registerAppEvent once the user confirms the rate dialog. onBecomeForeground claims
     * the rate reward only while this is true.
     */
    public boolean mGotoRate = false;
    /**
     * Single client for every server call on this page. Its disposables are disposed in onDestroy.
     */
    public final TaskApi mSocialApi = new TaskApi();
    /**
     * Kept so that promoValid can close the dialog after the server accepts a code. promoValid
     * does nothing while this is null.
     */
    public EnterInviteDialog mUsePromoDialog;

    /**
     * Claims the rate-app task. It returns without a request when no task list or rate task is
     * loaded. Otherwise it exchanges that task's item ID for coins, stores the balance from the
     * response, hides the rate row and shows a toast with the task's coin amount.
     */
    private void addRateCoin() {
        PromoTaskApiBean tasks = TikApp.sTasks;
        if (tasks == null ||
                tasks.rateAppTask() == null) {
            return;
        }
        showLoading();
        // Reads the task again from TikApp.sTasks rather than from the local copy checked above.
        // The callback captures rt to supply the toast amount.
        PromoTaskApiBean.Item rt = TikApp.sTasks.rateAppTask();
        mSocialApi.exchangeCoins(UserStore.getUserId(), rt.itemID, null,
                null, new ResultCallback<CoinsApiBean>() {
                    @Override
                    public void onSuccess(CoinsApiBean ret) {
                        hideLoading();
                        UserStore.setBalance(ret.coins);

                        mBinding.rateUs.setVisibility(View.GONE);

                        ToastUtil.show(getString(R.string.msg_task_var_reward_coins, rt.coins));
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * Sends the entered code, together with the unique ID taken from UserStore, to the check-promo
     * path. A valid result goes on to promoValid and an invalid one shows a toast. onFinish hides
     * the loading view and shows the check-failed toast.
     */
    public final void checkPromoCode(String promoCode) {
        showLoading();

        String uniqueId = UserStore.takeUniqueId();
        ResultCallback<CheckPromoApiBean> callback = new ResultCallback<CheckPromoApiBean>() {
            @Override
            public void onSuccess(CheckPromoApiBean ret) {
                hideLoading();

                if (ret.valid) {
                    promoValid();
                } else {
                    ToastUtil.show(R.string.msg_promo_invalid);
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
                ToastUtil.show(R.string.msg_promo_check_failed);
            }
        };
        String url = ApiUrls.build(ApiPaths.checkPromoPath);
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode("a6"), uniqueId);
        params.put(StringDecoder.decode("a7"), promoCode);
        mSocialApi.request(url, params, null, callback);
    }

    /**
     * Sends logged-out users to login. Logged-in users get the promo code dialog, with a
     * PromoCodeHandler built on this fragment set as its receiver for the entered code.
     */
    private void enterInviteCodeClick() {
        if (!UserStore.isLoggedIn()) {
            jumpLogin();
            return;
        }

        Analytics.logEvent(StringDecoder.decode(""));

        mUsePromoDialog = new EnterInviteDialog();
        mUsePromoDialog.setOnGetPromo(new PromoCodeHandler(this));
        mUsePromoDialog.show(getChildFragmentManager());
    }

    /**
     * Sets each task row from TikApp.sTasks. A row shows its coin amount only when its task exists
     * with more than zero coins, and is hidden otherwise. With no task list at all, the rate,
     * invite and enter-code rows are hidden. For example, a rate task worth 0 coins hides the rate
     * row, while one worth 50 fills com_str_coin_num with the compact form of 50.
     */
    private void fillTasks() {
        // Returns without touching any view when no binding is set.
        if (mBinding == null) {
            return;
        }
        PromoTaskApiBean tasks = TikApp.sTasks;

        if (tasks == null) {
            mBinding.rateUs.setVisibility(View.GONE);
        } else if (tasks.rateAppTask() != null && tasks.rateAppTask().coins > 0) {
            mBinding.rateTxt.setText(getString(R.string.com_str_coin_num, NumberFormatter.formatCompact(tasks.rateAppTask().coins)));
        } else {
            mBinding.rateUs.setVisibility(View.GONE);
        }

        if (tasks == null) {
            mBinding.inviteFriend.setVisibility(View.GONE);
            mBinding.enterInvite.setVisibility(View.GONE);
        } else {
            if (tasks.inviteTask() != null && tasks.inviteTask().coins > 0) {
                mBinding.inviteFriendTxt.setText(getString(R.string.com_str_coin_num, NumberFormatter.formatCompact(tasks.inviteTask().coins)));
            } else {
                mBinding.inviteFriend.setVisibility(View.GONE);
            }

            if (tasks.usePromoTask() != null && tasks.usePromoTask().coins > 0) {
                UserStore.ensurePrefs();
                // The enter-code row stays visible only while this stored flag is false.
                // promoValid sets the flag to true, so after one accepted code the row is hidden
                // on every later fill.
                if (!UserStore.prefs.getBoolean(StringDecoder.decode("h5"), false)) {
                    mBinding.enterInviteTxt.setText(getString(R.string.com_str_coin_num, NumberFormatter.formatCompact(tasks.usePromoTask().coins)));
                } else {
                    mBinding.enterInvite.setVisibility(View.GONE);
                }
            } else {
                mBinding.enterInvite.setVisibility(View.GONE);
            }
        }

        // The watch-ad texts are filled only when tasks exist. Whether the row is visible is
        // decided separately below, by PromoTasks.
        if (tasks != null) {
            mBinding.watchAdTxt.setText(getString(R.string.com_str_coin_num, NumberFormatter.formatCompact(tasks.rewardAdTask().coins)));
            mBinding.watchAdDescTv.setText(getString(R.string.fra_description_viewreward, NumberFormatter.formatCompact(tasks.rewardAdTask().coins)));
        }

        // Hides the watch-ad row whenever PromoTasks reports no reward-ad coins, even when tasks
        // are loaded.
        if (!PromoTasks.hasRewardAdCoins()) {
            mBinding.watchAd.setVisibility(View.GONE);
        }
    }

    private void jumpLogin() {
        LoginActivity.launch(requireContext(), false);
    }

    /**
     * Shown when the server says no ad may be shown. It builds the same message as showAdDlg, but
     * with 0 as the count argument.
     */
    private void noAdTimeDialog() {
        long adCoins = PromoTasks.getRewardAdCoins();

        String msg = getString(R.string.dlg_content_watchvideo_free_coin, adCoins, 0);

        OneButtonDialog.OneButtonDialogBuilder builder = OneButtonDialog.builder();
        builder.setContentResource(R.string.dlg_tittle_alert);
        builder.setText(msg);
        builder.setTextResource(R.string.ok);
        builder.show(getChildFragmentManager());
    }

    /**
     * Sends logged-out users to login. Otherwise it asks the server whether an ad may be shown for
     * this user: yes opens showAdDlg and no opens noAdTimeDialog. onFinish hides the loading view
     * and shows a server-error toast.
     */
    private void onGiftClick() {
        if (!UserStore.isLoggedIn()) {
            jumpLogin();
            return;
        }

        showLoading();

        String userId = UserStore.getUserId();
        ResultCallback<CanShowApiBean> callback = new ResultCallback<CanShowApiBean>() {
            @Override
            public void onSuccess(CanShowApiBean ret) {
                hideLoading();
                if (ret.can_show_ad) {
                    showAdDlg();
                } else {
                    noAdTimeDialog();
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
                ToastUtil.show(R.string.msg_server_error);
            }
        };
        String url = ApiUrls.build(ApiPaths.canShowAdPath);
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode("a1"), userId);
        mSocialApi.request(url, params, null, callback);
    }

    private void onInviteClick() {
        if (!UserStore.isLoggedIn()) {
            jumpLogin();
            return;
        }

        Analytics.logEvent(StringDecoder.decode(""));

        InviteDialog dlg = new InviteDialog();
        dlg.show(getChildFragmentManager());
    }

    /**
     * If the rate row carries a tag, or the user is logged out, this skips the dialog and opens
     * the app's page at once. Otherwise the page opens only after OK in the dialog, which also
     * calls registerAppEvent so the reward can be claimed. The analytics event is logged on both
     * paths.
     */
    private void onRateUsClick() {
        if (mBinding.rateUs.getTag() != null || !UserStore.isLoggedIn()) {
            CommonUtils.openAppUrl(BaseApplication.get(), BaseApplication.get().getPackageName());
        } else {
            RateDialog dlg = new RateDialog();
            dlg.setOnOkClick(new RateDialog.OkClickListener() {
                @Override
                public void onOkClick() {
                    registerAppEvent();
                    CommonUtils.openAppUrl(BaseApplication.get(), BaseApplication.get().getPackageName());
                }
            });
            dlg.show(getChildFragmentManager());
        }

        Analytics.logEvent(StringDecoder.decode(""));
    }

    /**
     * Runs after the server accepts a promo code. It exits when the dialog reference is null or
     * the fragment is detached, being removed or not added, because showing a child dialog needs
     * an attached fragment. Otherwise it hides the enter-code row, closes the input dialog, and
     * shows a success dialog with the promo task's coins in its arguments. Last, it saves the flag
     * that fillTasks checks.
     */
    private void promoValid() {
        if (mUsePromoDialog == null
                || isDetached()
                || isRemoving()
                || !isAdded()) {
            return;
        }

        mBinding.enterInvite.setVisibility(View.GONE);
        mUsePromoDialog.dismiss();
        long coins = TikApp.sTasks.usePromoTask().coins;
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode(""), coins);
        UsePromoSucDialog dialog = new UsePromoSucDialog();
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager());

        UserStore.ensurePrefs();
        UserStore.prefs.edit().putBoolean(StringDecoder.decode("h5"), true).apply();
    }

    /**
     * Marks that the user went to rate the app and starts listening for foreground changes. Coming
     * back to the app then calls onBecomeForeground.
     */
    public final void registerAppEvent() {
        mGotoRate = true;
        BaseApplication.get().registerForegroundChangeCallback(this);
    }

    /**
     * Builds a message from the reward-ad coins and the daily reward-ad count. When that count is
     * at least 1, a two-button dialog offers the ad. Otherwise a one-button alert shows the same
     * message.
     */
    private void showAdDlg() {
        Analytics.logEvent(StringDecoder.decode(""));
        long adCoins = PromoTasks.getRewardAdCoins();
        int adCount = PromoTasks.getDailyRewardAdCount();

        String msg = getString(R.string.dlg_content_watchvideo_free_coin, adCoins, adCount);

        boolean ready = PromoTasks.getDailyRewardAdCount() >= 1;
        if (ready) {
            TwoButtonDialog.TwoButtonDialogBuilder builder = TwoButtonDialog.builder();
            builder.setPositiveResource(R.string.dlg_tittle_alert);
            builder.setText(msg);
            builder.setTextResource(R.string.dlg_action_later);
            builder.setTitleResource(R.string.com_str_warning);
            builder.dialog.setCallback(new ActionCallbackAdapter() {
                @Override
                public void onFinish() {
                    // If no rewarded ad is loaded, the user gets a toast instead. Otherwise the ad
                    // manager's listener, when set, is told before the loader shows the ad.
                    if (!AdManager.getInstance().isRewardedReady()) {
                        ToastUtil.show(R.string.msg_loading_video);
                    } else {
                        Analytics.logRewardedShow();
                        AdManager adManager = AdManager.getInstance();
                        if (adManager.isRewardedReady()) {
                            AdManager.AdStateListener listener = adManager.listener;
                            if (listener != null) {
                                listener.onShown();
                            }
                            RewardedLoader loader = adManager.rewardedLoader;
                            if (loader.isReady()) {
                                loader.rewardedAd.showAd(StringDecoder.decode(""));
                            }
                        }
                    }
                }
            });
            builder.show(getChildFragmentManager());
        } else {
            OneButtonDialog.OneButtonDialogBuilder builder = OneButtonDialog.builder();
            builder.setContentResource(R.string.dlg_tittle_alert);
            builder.setText(msg);
            builder.setTextResource(R.string.ok);
            builder.show(getChildFragmentManager());
        }
    }

    @Override
    public void onBecomeBackground() {

    }

    @Override
    public void onBecomeForeground() {
        // Unregisters before anything else, so each registerAppEvent leads to at most one
        // foreground callback.
        BaseApplication.get().unregisterForegroundChangeCallback(this);
        if (mGotoRate) {
            addRateCoin();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposes the TaskApi's pending request subscriptions along with the fragment.
        mSocialApi.disposables.dispose();
    }

    /**
     * Rebuilds the task rows whenever a CloseEvent is posted to the bus registered in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(CloseEvent event) {
        fillTasks();
    }

    /**
     * Each ShownEvent triggers an exchange for the reward-ad task and stores the balance the
     * server returns. This callback's onFinish does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardAdShown(ShownEvent event) {
        mSocialApi.exchangeCoins(UserStore.getUserId(), TikApp.sTasks.rewardAdTask().itemID, null, null, new ResultCallback<CoinsApiBean>() {
            @Override
            public void onSuccess(CoinsApiBean result) {
                UserStore.setBalance(result.coins);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Wires the four task rows to their click handlers, then fills the rows from the current task
     * list.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRateUsClick();
            }
        });

        mBinding.inviteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInviteClick();
            }
        });

        mBinding.enterInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterInviteCodeClick();
            }
        });

        mBinding.watchAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGiftClick();
            }
        });

        fillTasks();
    }

    @Nullable
    @Override
    public BuyStarTabFreeStarBinding onInflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return BuyStarTabFreeStarBinding.inflate(inflater, container, false);
    }
}
