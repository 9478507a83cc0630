/*
 * Shows a timed list of coin products and runs an in-app purchase for the one the user taps.
 * onCallCreate builds a PromoteTask, fills the adapter with its products and starts its countdown,
 * which writes into timeTv. A tap checks the countdown and the login, then stores the product in
 * mProduct and calls buyCoins, which connects billing first if needed. Results come back through
 * onChanged, since this activity observes BillingLifecycle. A purchased item is consumed, then
 * reported to the server through exchangeCoins, and the returned balance is saved. mProduct must
 * still hold the tapped product when the result arrives, because the success path reads its count
 * and price.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.promote

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import app.text.StringDecoder
import app.feed.tasks.TaskApi
import app.network.callback.ResultCallback
import app.promote.queue.PromoteQueue
import app.promote.queue.PromoteTask
import app.analytics.Analytics
import app.telemetry.Telemetry
import app.ui.listener.OnItemClickListener
import app.util.UserStore
import app.billing.BillingLifecycle
import app.billing.BillingState
import app.billing.callback.BillingCallback
import com.android.billingclient.api.Purchase
import app.ui.toast.helper.ToastUtil

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.PromoteDoubleCoinsBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.CoinsApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ProductPriceBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.LoginActivity

/**
 *双倍金币
 *
 */
class DoubleCoinsActivity : BaseOneBindingActivity<PromoteDoubleCoinsBinding>(), Observer<BillingState>,
    OnItemClickListener, PromoteTask.TimeListener {

    /**
     * Its disposables are disposed in onCallDestroy, which drops any pending exchangeCoins call.
     */
    val mSocialApi = TaskApi()
    var mAdapter: PromoteCoinAdapter? = null
    /**
     * A copy of the task's products; adapter positions index into this list.
     */
    var mProducts: List<ProductPriceBean>? = null
    var mPromoteTask: PromoteTask? = null
    /**
     * Set on each tap and read later by onInappBuySuccess for the coin count and price.
     */
    var mProduct: ProductPriceBean? = null

    override fun onCallCreate(bundle: Bundle?) {
        super.onCallCreate(bundle)
        setFitsTopColor(Color.BLACK)
        setFitsBottomColor(resources.getColor(R.color.purchasing_plate))
        runCatching { setBackgroundColorInt(Color.parseColor(StringDecoder.decode(""))) } // hidden colour
        // Registers this activity for BillingState updates, passing itself as both owner and
        // observer.
        BillingLifecycle.getInstance().observe(this, this)
        mBinding!!.closeBtn.setOnClickListener {
            finish()
        }
        mPromoteTask = PromoteQueue(0, UserStore.getPriceInfo().coin).premium
        mBinding!!.rv.layoutManager = LinearLayoutManager(this)
        mProducts = mPromoteTask!!.products.toMutableList()
        mAdapter = PromoteCoinAdapter(this).also {
            it.setOnItemClickListener(this)
        }
        mBinding!!.rv.adapter = mAdapter
        mAdapter!!.setList(mProducts)
        // The listener is attached before start, so the ticks from the start onward reach
        // onPromoteTimeChanged.
        mPromoteTask!!.timeListener = this
        mPromoteTask!!.start()
    }

    override fun onCallDestroy() {
        super.onCallDestroy()
        mSocialApi.disposables.dispose()
        // Stops the countdown, and clearing the item listener drops the adapter's reference to
        // this activity.
        mPromoteTask?.reset()
        mAdapter?.setOnItemClickListener(null)
    }

    /**
     * 点击商品
     */
    override fun onItemClick(position: Int) {
        // Once the countdown has stopped, taps are refused with a toast and nothing is bought.
        if (mPromoteTask!!.stopped) {
            ToastUtil.show(StringDecoder.decode(""))
            return
        }
        if (!UserStore.isLoggedIn()) {
            // The tap is dropped rather than queued, so the user must tap again after logging in.
            LoginActivity.launch(this, false)
            return
        }
        mProduct = mProducts!!.get(position)
        Analytics.logProductClick(mProduct!!.product_id)
        buyCoins(mProduct!!)
    }

    override fun onPromoteTimeChanged(lister: PromoteTask, progress: Float, format: String) {
        // Only the formatted text is shown; progress is not used here.
        mBinding!!.timeTv.text = format
    }


    override fun fitsContentBinding(inflater: LayoutInflater, container: ViewGroup?): PromoteDoubleCoinsBinding {
        StringDecoder.decode("")
        return PromoteDoubleCoinsBinding.inflate(inflater, container, false)
    }

    private fun buyCoins(product: ProductPriceBean) {
        // The loading view stays up until a billing callback or onChanged hides it.
        showLoading()
        if (!BillingLifecycle.getInstance().isReady) {
            // Not connected yet: connect, then retry the purchase.
            BillingLifecycle.getInstance().startConnection(object : BillingCallback {
                override fun onResult(result: Boolean, message: String) {
                    if (result) {
                        // Retries through the same method, which calls showLoading again and now
                        // goes on to purchase once isReady holds.
                        buyCoins(product)
                    } else {
                        hideLoading()
                        ToastUtil.show(StringDecoder.decode(""))
                    }
                }
            })
            return
        }
        BillingLifecycle.getInstance().purchase(this, false, product.product_id)
    }

    /**
     * States that are none of error, cancelled or purchased leave the loading view showing.
     */
    override fun onChanged(state: BillingState) {
        StringDecoder.decode("")
        if (state.isError) {
            hideLoading()
            ToastUtil.show(StringDecoder.decode(""))
        } else if (state.isCancelled) {
            hideLoading()
            ToastUtil.show(StringDecoder.decode(""))
        } else if (state.isPurchased) {
            // Only the first purchase in the state is handled.
            val item = state.getPurchase(0)
            if (item == null) {
                hideLoading()
                ToastUtil.show(StringDecoder.decode(""))
                return
            }
            // The purchase is consumed before coins are credited, which lets the same consumable
            // product be bought again.
            BillingLifecycle.getInstance().consumePurchase(item.purchaseToken, object : BillingCallback {
                override fun onResult(result: Boolean, message: String) {
                    if (result) {
                        onInappBuySuccess(item)
                    } else {
                        hideLoading()
                        ToastUtil.show(StringDecoder.decode(""))
                    }
                }

            })
        }
    }

    private fun onInappBuySuccess(item: Purchase) {
        // The product id comes from the purchase, but the coin count comes from the tapped product
        // in mProduct.
        val productId = item.skus[0]
        val count = mProduct!!.count
        notifyBuy(count, productId, item.purchaseToken, item.orderId)
        Analytics.logPurchase(item, StringDecoder.decode(""))
        Telemetry.reportInstallEvent(
            UserStore.getUserId(), item.orderId, productId, StringDecoder.decode(""),
            mProduct!!.price_f.toString(), count.toString(), StringDecoder.decode("")
        )
    }


    private fun notifyBuy(count: Int, productId: String, purchaseToken: String, orderId: String) {
        val order_id = orderId
        val uid = UserStore.getUserId()
        val token = purchaseToken

        // On success the stored balance is replaced by the server's coins value, not added to it.
        mSocialApi.exchangeCoins(uid, productId, token, order_id, object : ResultCallback<CoinsApiBean> {
            override fun onSuccess(any: CoinsApiBean) {
                any as CoinsApiBean
                StringDecoder.decode("")
                hideLoading()
                ToastUtil.show(getString(R.string.purchase_success, count))
                UserStore.setBalance(any.coins)
            }

            // Hides loading again whatever the outcome, so a failed exchange does not leave the
            // view stuck.
            override fun onFinish() {
                hideLoading()
            }
        })
    }

    companion object

}
