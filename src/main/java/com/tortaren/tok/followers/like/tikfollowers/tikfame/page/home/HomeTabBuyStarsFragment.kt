/*
 * Shows coin packs for sale, choosing between a timed premium list and a standard list, and runs
 * an in-app purchase for the tapped pack. A tap goes through onItemClick, launchBuy and moneyBuy,
 * which connects billing if needed and launches the purchase flow. The result arrives in onChanged
 * as a BillingState, observed since onCreate. A successful purchase is consumed, then
 * onInappBuySuccess credits it through exchangeCoins and logs analytics and telemetry, reading
 * buyingProduct, which moneyBuy set before launching.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.analytics.Analytics
import app.billing.BillingLifecycle
import app.billing.BillingState
import app.billing.callback.BillingCallback
import app.billing.item.ItemSource
import app.feed.tasks.TaskApi
import app.ui.toast.helper.ToastUtil
import app.network.callback.ResultCallback
import app.promote.queue.PromoteQueue
import app.promote.queue.PromoteTask
import app.telemetry.Telemetry
import app.text.StringDecoder
import app.ui.listener.OnItemClickListener
import app.view.binding.helper.KeyBuilder
import app.util.NumberFormatter
import app.util.UserStore
import app.util.device.CommonUtils
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.LazyLoadFragment
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.HomeTabBuyStarsBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.ItemBuyFansLikesBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.CoinsApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ProductPriceBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.promote.PromoteCoinAdapter
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolder
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolderAdapter
import java.util.ArrayList
import java.util.HashSet

class HomeTabBuyStarsFragment : LazyLoadFragment<HomeTabBuyStarsBinding>(),
    OnItemClickListener, Observer<BillingState>, PromoteTask.StopListener, PromoteTask.TimeListener {
    /**
     * Server client that exchanges a purchase token for coins; its disposables are disposed in
     * onDestroy.
     */
    @JvmField
    val mSocialApi = TaskApi()

    // Purchase tokens that were already reported, so a purchase is only credited once
    @JvmField
    val mTokens: MutableSet<String> = HashSet()
    /**
     * Billing singleton; this fragment observes its state from onCreate and launches and consumes
     * purchases through it.
     */
    @JvmField
    val mBillingApi: BillingLifecycle = BillingLifecycle.getInstance()
    /**
     * Backing list handed to whichever adapter showList picks, so onItemClick can index it with
     * the clicked row position.
     */
    @JvmField
    val mRvProducts: MutableList<ProductPriceBean?> = ArrayList()
    @JvmField
    var mAdapter: BuyFansLikesAdapter? = null

    /**
     * Product whose purchase flow was launched; onInappBuySuccess reads its count and price, and
     * ignores a purchase result while it is null.
     */
    @JvmField
    var buyingProduct: ProductPriceBean? = null
    /**
     * Created in lazyInit; supplies the premium and standard tasks that showList chooses between.
     */
    @JvmField
    var mProductSwitch: PromoteQueue? = null
    @JvmField
    var mCurrentPromoteTask: PromoteTask? = null
    @JvmField
    var mWholePlaceAdapter: PromoteCoinAdapter? = null
    /**
     * Countdown label, set only while the premium panel is shown and null otherwise, so time
     * updates are dropped.
     */
    @JvmField
    var mTimeTv: TextView? = null
    @JvmField
    var mWholePlace = false
    @JvmField
    var mPurchaseProduct: ProductPriceBean? = null

    /**
     * Loading is shown before billing starts, so each later exit path in moneyBuy, onChanged and
     * notifyBuy hides it again.
     */
    private fun launchBuy(product: ProductPriceBean) {
        mPurchaseProduct = product
        showLoading()
        Analytics.logPurchaseStart(product.product_id)
        moneyBuy(product)
    }

    private fun moneyBuy(product: ProductPriceBean) {
        // When the billing client is not connected, it connects first and calls moneyBuy again on
        // success; a failed connection hides loading and shows a toast without launching.
        if (!mBillingApi.isReady) {
            mBillingApi.startConnection(object : BillingCallback {
                override fun onResult(success: Boolean, message: String?) {
                    if (success) {
                        moneyBuy(product)
                    } else {
                        hideLoading()
                        ToastUtil.show(StringDecoder.decode(""))
                    }
                }
            })
            // Stops here so no purchase is launched before the connection result.
            return
        }
        // Set before launching because the purchase result later reads it in onInappBuySuccess.
        buyingProduct = product
        mBillingApi.launchPurchase(requireActivity(), false, product.product_id)
    }

    /**
     * Credits a purchase once per token: if the same token arrives twice, the second call returns
     * before any server request.
     */
    private fun notifyBuy(count: Int, sku: String, token: String, purchaseInfo: String) {
        if (mTokens.contains(token)) {
            return
        }
        // The token is recorded before the request, so it stays marked even when the request
        // fails.
        mTokens.add(token)
        showLoading()
        val userId = UserStore.getUserId()
        mSocialApi.exchangeCoins(userId, sku, token, purchaseInfo, object : ResultCallback<CoinsApiBean?> {
            // Hides loading, shows a toast with the pack count and stores the balance returned by
            // the server.
            override fun onSuccess(result: CoinsApiBean?) {
                hideLoading()
                ToastUtil.show(getString(R.string.accelerated, count))
                UserStore.setBalance(result!!.coins)
            }

            // Creates the config or its tier list when missing, appends a tier holding user,
            // count, SKU, token and purchase info, then saves the config.
            override fun onFinish() {
                // Keep the purchase so it can be reported again later
                val config = UserStore.getConfig() ?: UserStore.PriceConfig()
                val tier = UserStore.PriceTier(userId, count, sku, token, purchaseInfo)
                if (config.tiers == null) {
                    config.tiers = ArrayList<UserStore.PriceTier>()
                }
                config.tiers!!.add(
                    tier
                )
                UserStore.setConfig(config)
                hideLoading()
            }
        })
    }

    /**
     * Runs only after the purchase has been consumed; the SKU is taken from the first entry of the
     * purchase's SKU list.
     */
    private fun onInappBuySuccess(purchase: ItemSource) {
        val sku = purchase.getSkuList()[0] as String
        // Without a recorded product nothing is credited or logged.
        val buyingProduct = buyingProduct ?: return
        val count = buyingProduct.count
        val token = purchase.getPurchaseToken()!!
        val purchaseInfo = purchase.getPurchaseInfo()
        notifyBuy(count, sku, token, purchaseInfo)
        Analytics.logPurchase(purchase, StringDecoder.decode(""))

        // Telemetry receives the product's price_f and the pack count as strings.
        Telemetry.reportInstallEvent(
            UserStore.getUserId(),
            purchase.getPurchaseInfo(),
            sku,
            StringDecoder.decode(""),
            this.buyingProduct!!.price_f.toString(),
            count.toString(),
            StringDecoder.decode("")
        )
    }

    override fun onInflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): HomeTabBuyStarsBinding {
        StringDecoder.decode("")
        return HomeTabBuyStarsBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /**
     * Builds both adapters with this fragment as click listener, then the PromoteQueue from the
     * stored coin price info; the queue must exist before showList, which dereferences it.
     */
    override fun lazyInit() {
        super.lazyInit()
        mAdapter = BuyFansLikesAdapter(requireContext())
        mAdapter!!.setOnItemClickListener(this@HomeTabBuyStarsFragment)
        mWholePlaceAdapter = PromoteCoinAdapter(requireContext())
        mWholePlaceAdapter!!.setOnItemClickListener(this@HomeTabBuyStarsFragment)
        mBinding!!.rv.layoutManager = LinearLayoutManager(requireContext())

        val standard = UserStore.getPriceInfo().coin
        mProductSwitch = PromoteQueue(0, standard)
        showList()
    }

    /**
     * Registers this fragment as observer of billing state, tied to its own lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBillingApi.observe(this, this)
    }

    /**
     * Disposes pending server calls, detaches click listeners and resets the running promote task.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSocialApi.disposables.dispose()
        if (mAdapter != null) {
            mAdapter!!.setOnItemClickListener(null)
        }
        if (mWholePlaceAdapter != null) {
            mWholePlaceAdapter!!.setOnItemClickListener(null)
        }
        if (mCurrentPromoteTask != null) {
            mCurrentPromoteTask!!.reset()
        }
    }

    /**
     * The position indexes mRvProducts, which holds the same list as the shown adapter; nothing is
     * bought while the fragment is detached.
     */
    override fun onItemClick(position: Int) {
        val bean = mRvProducts[position]
        if (activity == null) {
            return
        }
        launchBuy(bean!!)
    }

    /**
     * When the premium task stops, the list is rebuilt and the panel choice is made again.
     */
    override fun onPromoteStopped(task: PromoteTask) {
        showList()
    }

    /**
     * A time update reaches the label only when it exists, the task is not fixed and the premium
     * panel is shown.
     */
    override fun onPromoteTimeChanged(task: PromoteTask, progress: Float, timeText: String) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        if (mTimeTv != null && !task.fixed && mWholePlace) {
            mTimeTv!!.text = timeText
        }
    }

    /**
     * Clears all per-panel state and hides both panels, then shows exactly one.
     */
    private fun showList() {
        hideLoading()
        mRvProducts.clear()
        mCurrentPromoteTask = null
        mWholePlace = false
        mTimeTv = null
        mBinding!!.wholePlacePanel.visibility = View.GONE
        mBinding!!.normalPanel.visibility = View.GONE
        val wholePlace = mProductSwitch!!.premium
        // The premium list is used when it exists and has an active schedule; this fragment
        // becomes its stop and time listener before it starts.
        if (wholePlace != null && wholePlace.hasActiveSchedule()) {
            mBinding!!.wholePlacePanel.visibility = View.VISIBLE
            val task = mProductSwitch!!.premium
            task.stopListener = this@HomeTabBuyStarsFragment
            task.timeListener = this@HomeTabBuyStarsFragment
            task.start()
            mCurrentPromoteTask = task
            mRvProducts.addAll(task.products)
            mWholePlaceAdapter!!.setList(mRvProducts)
            mBinding!!.rv.adapter = mWholePlaceAdapter
            mTimeTv = mBinding!!.wholeTimeTv
            mWholePlace = true
        } else {
            // Otherwise the standard task's products are shown with the plain adapter.
            mBinding!!.normalPanel.visibility = View.VISIBLE
            val task = mProductSwitch!!.standard
            mRvProducts.addAll(task.products)
            mAdapter!!.setList(mRvProducts)
            mBinding!!.rv.adapter = mAdapter
        }
    }

    /**
     * Error and cancel states hide loading and toast; a success state handles only the first
     * purchase.
     */
    override fun onChanged(state: BillingState?) {
        if (state!!.hasError()) {
            hideLoading()
            ToastUtil.show(StringDecoder.decode(""))
        } else if (state.isCanceled()) {
            hideLoading()
            ToastUtil.show(StringDecoder.decode(""))
        } else if (state.isSuccess()) {
            val purchase = state.getPurchase(0)
            if (purchase == null) {
                hideLoading()
                ToastUtil.show(StringDecoder.decode(""))
                return
            }
            // The purchase is consumed before crediting, and only a successful consume calls
            // onInappBuySuccess.
            mBillingApi.consumePurchase(purchase.getPurchaseToken(), object : BillingCallback {
                override fun onResult(success: Boolean, message: String?) {
                    if (success) {
                        onInappBuySuccess(purchase)
                    } else {
                        hideLoading()
                        ToastUtil.show(StringDecoder.decode(""))
                    }
                }
            })
        }
    }

    /**
     * Row adapter for standard packs: coin icon, formatted count, price, and a save badge only
     * when the product has one.
     */
    class BuyFansLikesAdapter(context: Context) :
        DefaultHolderAdapter<ProductPriceBean, ItemBuyFansLikesBinding>(context) {
        override fun onBindView(binding: ItemBuyFansLikesBinding, position: Int) {
            StringDecoder.decode("")
            val bean = get(position)
            binding.icon.setImageResource(R.drawable.s_icon_coins)
            binding.fansTv.text = NumberFormatter.formatPlain(bean!!.count.toLong())
            binding.countSuffix.text = StringDecoder.decode("")
            binding.coinIv.visibility = View.GONE
            binding.priceTv.text = bean.price


            // A blank save text hides the badge; otherwise it is shown with a styled title.
            if (CommonUtils.isBlank(bean.save)) {
                KeyBuilder.applyVisibility("", binding.saveTv, View.GONE)
            } else {
                KeyBuilder.applyVisibility("", binding.saveTv, View.VISIBLE)
                binding.saveTv.text = CommonUtils.buildStyledTitle(bean.save)
            }
        }

        /**
         * Inflates the row binding and wraps it in a DefaultHolder.
         */
        override fun onCreateViewHolder(inflater: LayoutInflater?, group: ViewGroup): DefaultHolder<ItemBuyFansLikesBinding> {
            StringDecoder.decode("")
            return defaultHolder(
                ItemBuyFansLikesBinding.inflate(
                    inflater!!,
                    group,
                    false
                )
            )
        }
    }
}
