/*
 * Shows one subscription offer passed in the launching intent, starts its purchase through the
 * shared billing instance, and then confirms the purchase with the server. onCallCreate reads the
 * product and the optional previous sku and token, registers this activity for billing state
 * updates and fills the views. launchSubs connects billing if needed, then either launches the
 * flow from cached details or queries them first. Billing results arrive in onChanged, and a
 * successful purchase goes to delayPullServer and pullServer, which poll the server through the
 * main-thread handler until it accepts the purchase or the retry budget runs out.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.SimpleArrayMap
import androidx.lifecycle.Observer
import app.analytics.Analytics
import app.billing.BillingLifecycle
import app.billing.BillingState
import app.billing.SkuQueryLaunchCallback
import app.billing.callback.BillingCallback
import app.billing.item.ItemSource
import app.billing.item.SkuInfo
import app.binding.ItemWrapper
import org.greenrobot.eventbus.EventBus
import app.feed.tasks.TaskApi
import app.feed.tasks.WebApiBase
import app.ui.toast.helper.ToastUtil
import app.network.callback.ResultCallback
import app.settings.ObfuscatedKeys
import app.text.StringDecoder
import app.util.NumberFormatter
import app.util.UserStore
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.SubsFansActivityBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.EmptyApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ProductPriceBean

class SubsFansActivity : BaseOneBindingActivity<SubsFansActivityBinding>(), Observer<BillingState> {

    companion object

    private val billingApi = BillingLifecycle.getInstance()
    private val socialApi = TaskApi()

    private var product: ProductPriceBean? = null
    private var oldSku: String? = null
    private var oldToken: String? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Shared budget for server confirmation attempts over the screen's lifetime; it is only
     * decremented. From 10, the first delayPullServer call leaves 9 and the tenth leaves 0 and
     * still posts, while the eleventh reaches -1 and gives up, so at most ten confirmation
     * requests are made.
     */
    private var retryTimes = 10

    override fun onCallCreate(savedInstanceState: Bundle?) {
        super.onCallCreate(savedInstanceState)
        setFitsTopColor(Color.BLACK)
        setFitsBottomColor(resources.getColor(R.color.color_222222))
        setBackgroundColorInt(
            resources.getColor(R.color.color_222222)
        )

        product = intent.getParcelableExtra(
            StringDecoder.decode("sf1")
        )

        // Later code reads product with !!, so the screen closes before anything is bound when the
        // extra is missing.
        if (product == null) {
            finish()
            return
        }

        // Both values may be null; they are only passed on the query path in launchSubs, not when
        // launching from cached details.
        oldToken = intent.getStringExtra(StringDecoder.decode("sf2"))
        oldSku = intent.getStringExtra(StringDecoder.decode("sf3"))

        // Registers this activity as both lifecycle owner and observer, so purchase outcomes reach
        // onChanged.
        billingApi.observe(this, this)

        mBinding!!.backIv.setOnClickListener(SubsFansClickListener(0, this))

        val productPriceBean = product!!

        // The compact count is computed once and reused in both the count label and the
        // description text.
        val formatCount = NumberFormatter.formatCompact(
            productPriceBean.count.toLong()
        )

        mBinding!!.fansCountTv.text = formatCount

        mBinding!!.subsDescTv.text = getString(
            R.string.subs_bottom_tips_format,
            productPriceBean.price,
            formatCount
        )

        mBinding!!.payBtn.text = getString(
            R.string.subs_pay_btn_des,
            productPriceBean.price
        )

        mBinding!!.payBtn.setOnClickListener(SubsFansClickListener(1, this))

        Analytics.logSubsShow()
    }

    override fun onBackPressed() {

    }

    override fun onCallDestroy() {
        super.onCallDestroy()
        // Drops pending pullServer runnables and disposes in-flight requests so no callback
        // touches the finished activity.
        handler.removeCallbacksAndMessages(null)
        socialApi.disposables.dispose()
    }

    override fun fitsContentBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SubsFansActivityBinding {
        return SubsFansActivityBinding.inflate(inflater, parent, false)
    }

    fun launchSubs() {

        // On a successful connection the method calls itself again, and this time passes the
        // readiness check; a failed connection ends with loading hidden.
        if (!billingApi.isReady) {
            billingApi.startConnection(object : BillingCallback {
                override fun onResult(status: Boolean, msg: String) {
                    if (status) {
                        launchSubs()
                    } else {
                        hideLoading()
                        ToastUtil.show(
                            StringDecoder.decode("")
                        )
                    }
                }
            })
            return
        }

        Analytics.logSubsClick()

        val productId = product!!.product_id
        val accountId = UserStore.getUserId()

        // Launch directly when the subscription details are cached, otherwise query them first
        val skuMap: SimpleArrayMap<String, SkuInfo>? = billingApi.skuDetailsCache["subs"]
        // Cached details are looked up by the "subs" type first, then by product id; a miss on
        // either level falls back to querying that single product.
        if (skuMap != null && skuMap.get(productId) != null) {
            billingApi.launchBillingFlow(this, skuMap.get(productId)!!, accountId)
        } else {
            billingApi.querySkuDetails(
                true,
                listOf(productId),
                SkuQueryLaunchCallback(billingApi, productId, this, accountId, oldSku, oldToken)
            )
        }
    }

    /**
     * States are checked as failed, cancelled, then success; any other state is ignored. Only the
     * first purchased item is used for confirmation.
     */
    override fun onChanged(value: BillingState) {

        if (value.isFailed()) {
            hideLoading()

            ToastUtil.show(
                StringDecoder.decode("")
            )

            Analytics.logSubsFail(
                StringDecoder.decode("")
            )

            return
        }

        if (value.isCancelled()) {
            hideLoading()

            ToastUtil.show(
                StringDecoder.decode("")
            )

            Analytics.logSubsFail(
                StringDecoder.decode("")
            )

            return
        }

        if (value.isSuccess()) {

            val item = value.getItem(0)

            if (item == null) {
                hideLoading()

                ToastUtil.show(
                    StringDecoder.decode("")
                )

                Analytics.logSubsFail(
                    StringDecoder.decode("")
                )
                return
            }

            delayPullServer(item)
        }
    }

    private fun delayPullServer(item: ItemSource) {
        // Decrements before checking, so the counter also counts the attempt about to be
        // scheduled.
        retryTimes--
        if (retryTimes < 0) {
            hideLoading()

            ToastUtil.show(
                StringDecoder.decode("")
            )

            Analytics.logSubsFail(
                StringDecoder.decode("")
            )

            return
        }

        // Each confirmation attempt waits 1.5 seconds on the main looper, giving the server time
        // to see the purchase.
        handler.postDelayed(object : Runnable {
            override fun run() {
                pullServer(item)
            }
        }, 1500L)
    }

    private fun pullServer(item: ItemSource) {

        // Sends the user id, product id, this app's package name and the purchase's token and
        // order id to the verification endpoint.
        socialApi.requestBean(
            WebApiBase.buildUrl(ObfuscatedKeys.subsVerifyKey),
            hashMapOf(
                StringDecoder.decode("a1")
                        to UserStore.getUserId(),
                StringDecoder.decode("a2")
                        to product!!.product_id,
                StringDecoder.decode("b3")
                        to BaseApplication.get<BaseApplication>().packageName,
                StringDecoder.decode("a3")
                        to item.purchaseToken(),
                StringDecoder.decode("a4")
                        to item.orderId(),
            ),
            object : ResultCallback<EmptyApiBean> {
                override fun onSuccess(data: EmptyApiBean) {
                    StringDecoder.decode("")

                    Analytics.logSubsSuccess()

                    hideLoading()
                    finish()
                    ToastUtil.show(
                        StringDecoder.decode("")
                    )

                    // Publishes the confirmed purchase to EventBus subscribers after this screen
                    // has started finishing.
                    EventBus.getDefault().post(ItemWrapper(item))
                }

                // Every finished request queues another attempt through delayPullServer, so this
                // loop is bounded only by retryTimes and by the handler being cleared in
                // onCallDestroy.
                override fun onFinish() {
                    delayPullServer(item)
                }
            }
        )
    }
}
