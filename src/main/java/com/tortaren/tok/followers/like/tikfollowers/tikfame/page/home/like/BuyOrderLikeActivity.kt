/*
 * Shows one like package passed in the launching Intent, lets the user pick a video from a paged
 * three-column grid loaded for the stored user's secUid, and buys the package with coins or
 * through the billing library. Pages come from VideoListLoader, and on the first or retried load
 * the loader's onFinish path falls back to mTikTokApi's list. mCursor, mHasMore, mLoadNext and
 * mFirstPage carry paging state between VideoAdapter's callbacks, onGetVideoList and onError. A
 * coin buy posts straight to the server, while a money buy runs purchase, then onChanged, then
 * consumePurchase, then notifyMoneyBuy; every failure hides loading and shows a toast.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.BillingLifecycle
import app.billing.BillingState
import app.billing.callback.BillingCallback
import app.view.binding.helper.KeyBuilder
import app.billing.item.ItemSource
import app.settings.ObfuscatedKeys
import app.text.StringDecoder
import app.feed.tasks.TaskApi
import app.feed.tasks.TaskFeedManager
import app.feed.tasks.VideoListLoader
import app.feed.tasks.WebApiBase
import app.network.callback.ResultCallback
import app.analytics.Analytics
import app.telemetry.Telemetry
import app.util.NumberFormatter
import app.util.UserStore
import app.ui.toast.helper.ToastUtil
import com.blankj.utilcode.util.SizeUtils
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.OrderLikeActivityBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.CoinsApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.EmptyApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ProductPriceBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.VideoList

/**
 * Serves as both the adapter's paging callback and the billing-state observer, so money purchase
 * results arrive in onChanged rather than in a callback passed to purchase.
 */
class BuyOrderLikeActivity : BaseOneBindingActivity<OrderLikeActivityBinding>(), VideoAdapter.PagingCallback,
    Observer<BillingState>
{
    companion object {
        /**
         * Extra key that onCallCreate uses to read the ProductPriceBean back from the Intent.
         */
        @JvmField
        val KEY_PRODUCT = StringDecoder.decode("")

        /**
         * 启动
         */
        fun start (context: Context, bean: ProductPriceBean) {
            // The bean travels as an Intent extra; onCallCreate finishes the screen at once if it
            // cannot read it.
            val intent = Intent(context, BuyOrderLikeActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), bean)
            context.startActivity(intent)
        }

    }

    /**
     * Sends both the coin order and the paid order notification; its disposables are disposed in
     * onCallDestroy.
     */
    @JvmField
    val mSocialApi = TaskApi()
    /**
     * Secondary list source, used only by getVideoListFromCache.
     */
    @JvmField
    val mTikTokApi = TaskFeedManager()
    @JvmField
    val mVideoListLoader = VideoListLoader()
    /**
     * Shared instance from getInstance, observed in onCallCreate with this activity as both owner
     * and observer.
     */
    @JvmField
    val mBillingApi: BillingLifecycle = BillingLifecycle.getInstance()

    @JvmField
    var mAdapter: VideoAdapter? = null
    /**
     * Set from each page's hasMore; once false, canLoadMore stops further pages.
     */
    @JvmField
    var mHasMore = true
    /**
     * Paging token passed to loadVideos and replaced by each result's cursor; onRetryClick sets it
     * back to the same expression it starts with.
     */
    @JvmField
    var mCursor: String = StringDecoder.decode("")
    /**
     * True while a next-page request is in flight; onGetVideoList and onError both clear it.
     */
    @JvmField
    var mLoadNext = false
    /**
     * Stays true until the first page arrives, which decides whether onError shows the full error
     * layout or only a toast.
     */
    @JvmField
    var mFirstPage = true
    @JvmField
    var mSecUid: String? = null

    /**
     * 按序号分发点击：0 重试，1 购买，2 返回
     */
    internal class ClickListener(private val index: Int, private val target: Any) : View.OnClickListener
    {
        // Casts target to the activity on every click, so it must be constructed with this
        // activity; indexes other than 0, 1 and 2 throw.
        override fun onClick(v: View) {
            when (index) {
                0 -> (target as BuyOrderLikeActivity).onRetryClick()
                1 -> (target as BuyOrderLikeActivity).onBuyClick()
                2 -> (target as BuyOrderLikeActivity).finish()
                else -> throw NullPointerException()
            }
        }
    }

    @JvmField
    var mProduct: ProductPriceBean? = null

    /**
     * The observer is registered before the product is checked, so it is in place even when the
     * screen finishes for a missing product.
     */
    override fun onCallCreate(savedInstanceState: Bundle?) {
        super.onCallCreate(savedInstanceState)
        startEventBus()

        // initialize status bar
        setFitsTopColor(Color.BLACK)
        setFitsBottomColor(resources.getColor(R.color.tik_buy_activity_bg))

        // initialize ui
        setListener()
        mSecUid = UserStore.getUserData().secUid

        mBillingApi.observe(this, this)

        showLoading()
        mProduct = intent.getParcelableExtra(KEY_PRODUCT)
        // A missing extra ends the screen before any view is filled or any list request starts.
        if (mProduct == null) {
            return finish()
        }

        mBinding!!.addLikeTv.text = String.format(
            StringDecoder.decode(""),
            NumberFormatter.formatPlain(mProduct!!.count.toLong())
        )

        // The coin branch keeps the coin icon and adds a suffix to the price in the tip text; the
        // money branch hides the icon and uses the price as it is.
        val priceString: String = if (mProduct!!.isCoinBuy) {
            mBinding!!.priceTv.text = mProduct!!.price
            getString(R.string.tik_str_tips_product_save,
                (mProduct!!.price + StringDecoder.decode("")),
                NumberFormatter.formatPlain(mProduct!!.count.toLong()))
        }
        else {
            mBinding!!.coinIv.visibility = View.GONE
            val price: String = mProduct!!.price
            mBinding!!.priceTv.text = price
            getString(R.string.tik_str_tips_product_save, price,
                NumberFormatter.formatPlain(mProduct!!.count.toLong()))
        }

        val spannable = SpannableStringBuilder(priceString)
        // One bullet with an 8dp gap covering the whole tip text, from 0 to its length.
        val span = BulletSpan(SizeUtils.dp2px(8f))
        spannable.setSpan(span, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding!!.descTv.text = spannable

        val adapter = VideoAdapter(this)
        mAdapter = adapter
        adapter.setCallback(this)

        // Three videos per row.
        mBinding!!.rv.layoutManager = GridLayoutManager(this, 3)
        mBinding!!.rv.adapter = adapter

        showLoading()
        loadVideoList()
    }

    /**
     * 加载视频列表，失败时从缓存读取
     */
    private fun loadVideoList() {
        // Success goes to onGetVideoList, while the onFinish path turns to getVideoListFromCache
        // instead of reporting an error.
        mVideoListLoader.loadVideos(mSecUid, mCursor, object: ResultCallback<VideoList> {
            override fun onSuccess(result: VideoList) {
                onGetVideoList(result)
            }
            override fun onFinish() {
                getVideoListFromCache()
            }
        })
    }

    /**
     * 从缓存里读取数据
     */
    private fun getVideoListFromCache() {
        // This is the last source for a first or retried load, so its onFinish path ends in
        // onError.
        mTikTokApi.loadVideoList(object: ResultCallback<VideoList> {
            override fun onSuccess(result: VideoList) {
                onGetVideoList(result)
            }
            override fun onFinish() {
                onError()
            }
        })
    }

    private fun setListener() {
        // Tags 0, 1 and 2 match the branches in ClickListener.onClick.
        mBinding!!.let { b ->
            b.errorLayout.setOnClickListener(ClickListener(0, this))
            b.buyBtn.setOnClickListener(ClickListener(1, this))
            b.backIv.setOnClickListener(ClickListener(2, this))
        }
    }

    /**
     * Example: with mHasMore true and mLoadNext false it returns true; after loadNextPage sets
     * mLoadNext it returns false until a result or an error clears it.
     */
    override fun canLoadMore(): Boolean {
        return mHasMore && !mLoadNext
    }

    /**
     * Unlike loadVideoList, a next-page failure goes straight to onError without the cache
     * fallback, and mLoadNext blocks duplicate requests meanwhile.
     */
    override fun loadNextPage() {
        ToastUtil.show(StringDecoder.decode(""))
        mLoadNext = true
        mVideoListLoader.loadVideos(mSecUid, mCursor, object: ResultCallback<VideoList> {
            override fun onSuccess(result: VideoList) {
                onGetVideoList(result)
            }

            override fun onFinish() {
                onError()
            }
        })
    }

    /**
     * Tears down the request work held by the three helpers when the screen is destroyed.
     */
    override fun onCallDestroy() {
        super.onCallDestroy()
        mSocialApi.disposables.dispose()
        mTikTokApi.disposables.dispose()
        mVideoListLoader.stop()
    }

    override fun fitsContentBinding(inflater: LayoutInflater,
                                    parent: ViewGroup?): OrderLikeActivityBinding
    {
        return OrderLikeActivityBinding.inflate(inflater, parent, false)
    }

    /**
     * A null result is handled as a failure.
     */
    private fun onGetVideoList(result: VideoList?) {
        if (result == null) {
            return onError()
        }

        // Only the first successful page hides loading and the error layout; later pages just
        // append.
        if (mFirstPage) {
            mFirstPage = false
            hideLoading()
            mBinding!!.errorLayout.visibility = View.GONE
        }

        mLoadNext = false
        // The result's paging state replaces the old state before its videos are added, so the
        // next canLoadMore check reflects this page.
        mHasMore = result.hasMore
        mCursor = result.cursor
        mAdapter!!.add(result.list)
    }

    private fun onError() {
        ToastUtil.show(StringDecoder.decode(""))

        hideLoading()
        mLoadNext = false
        // Once any page has loaded, a later failure only toasts and clears mLoadNext, so paging
        // can be retried if mHasMore is still true.
        if (mFirstPage) {
            mBinding!!.errorLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Restarts from the first page through the same loader-then-cache path used at creation;
     * mFirstPage is unchanged, so a success still hides loading.
     */
    private fun onRetryClick() {
        showLoading()
        mBinding!!.errorLayout.visibility = View.GONE

        mCursor = StringDecoder.decode("")
        loadVideoList()
    }

    private fun onBuyClick() {
        // An empty grid means there is nothing to attach the order to, so the click does nothing.
        if (mAdapter!!.itemCount <= 0) {
            return
        }

        val product = mProduct!!
        // Logs the purchase kind before branching: the coin log joins price_f as an integer with
        // count, and the money log uses product_id.
        if (mProduct!!.isCoinBuy) {
            Analytics.logCoinBuy(StringDecoder.decode("")
                    + product.price_f.toInt()
                    + StringDecoder.decode("") + product.count)
            coinBuy()
        }
        else {
            Analytics.logProductBuy(product.product_id)
            moneyBuy()
        }
    }

    private fun coinBuy() {
        // Checks the balance locally first; for example, a balance of 50 against a price_f of 100
        // shows the insufficient-balance toast and sends nothing.
        if (UserStore.getBalance() < mProduct!!.price_f) {
            return ToastUtil.show(R.string.tik_string_balance_insufficient)
        }

        showLoading()

        val item = mAdapter!!.selectedItem!!
        val data = UserStore.getUserData()
        val userId = data.userId
        val productId = mProduct!!.product_id

        val callback = object : ResultCallback<CoinsApiBean> {
            override fun onSuccess(success: CoinsApiBean) {
                // On a good reply the returned coin total replaces the stored balance; a reply
                // that is not ok takes the same toast path as onFinish.
                if (success.isOk) {
                    alertSuc()
                    UserStore.setBalance(success.coins)
                }
                else {
                    onFinish()
                }
            }

            override fun onFinish() {
                hideLoading()
                ToastUtil.show(StringDecoder.decode(""))
            }
        }

        // Order body holds the user id, the selected video's id and cover, and the product id.
        val url = WebApiBase.withPrefix(ObfuscatedKeys.coinOrderKey)
        val map = HashMap<String?, String?>()
        map[KeyBuilder.putAndNextKey("a1", map, userId, "b1")] = item.id
        map[StringDecoder.decode("b2")] = item.cover
        map[StringDecoder.decode("a2")] = productId
        mSocialApi.post(url, map, callback)
    }

    /**
     * Shared by the coin and money success paths; the dialog is created with false.
     */
    private fun alertSuc() {
        hideLoading()
        BuyLikeSucDialog.newInstance(false).show(supportFragmentManager)
    }

    private fun moneyBuy () {
        showLoading()

        // When billing is not connected, it connects first and calls itself again on success, so
        // the purchase runs on the second pass.
        if (!mBillingApi.isReady) {
            mBillingApi.startConnection(object: BillingCallback {
                override fun onResult(success: Boolean, message: String?) {
                    if (success) {
                        moneyBuy()
                    }
                    else {
                        hideLoading()
                        ToastUtil.show(StringDecoder.decode(""))
                    }
                }
            })
            return
        }

        val product = mProduct!!
        mBillingApi.purchase(this, false, product.product_id)
    }

    /**
     * Errors and cancellations each end with a hidden loader and a toast; a purchased state goes
     * on to consumption.
     */
    override fun onChanged(t: BillingState) {
        if (t.isError) {
            hideLoading()
            ToastUtil.show(StringDecoder.decode(""))
        }
        else if (t.isCancelled) {
            hideLoading()
            ToastUtil.show(StringDecoder.decode(""))
        }
        else if (t.isPurchased) {
            // Only the first item of the state is handled; without one, the flow stops with a
            // toast.
            val item = t.getItem(0)
            if (item == null) {
                hideLoading()
                ToastUtil.show(StringDecoder.decode(""))
                return
            }

            // The purchase is consumed before the server is told, and a failed consume stops the
            // flow, so notifyMoneyBuy never runs for it.
            mBillingApi.consumePurchase(item.getPurchaseToken(), object: BillingCallback {
                override fun onResult(success: Boolean, message: String?) {
                    if (success) {
                        notifyMoneyBuy(item)
                    }
                    else {
                        hideLoading()
                        ToastUtil.show(StringDecoder.decode(""))
                    }
                }
            })
        }
    }

    /**
     * 通知服务器购买成功
     */
    private fun notifyMoneyBuy(item: ItemSource) {
        // Logs the purchase and reports it with the first purchase entry, price_f and count before
        // the order is posted.
        Analytics.logPurchase(item, StringDecoder.decode(""))
        val user = UserStore.getUserId()
        Telemetry.reportInstallEvent(user, item.getSku(), item.getPurchases()[0],
            StringDecoder.decode(""), "${mProduct!!.price_f}",
            "${mProduct!!.count}", StringDecoder.decode(""))

        // Uses the adapter's current selection, so the video selected now is the one attached to
        // the paid order.
        val info = mAdapter!!.selectedItem!!
        val data = UserStore.getUserData()
        val userId = data.userId
        val purchase = item.getPurchases()[0]
        val purchaseToken = item.getPurchaseToken()
        val sku = item.getSku()

        val callback: ResultCallback<EmptyApiBean> = object : ResultCallback<EmptyApiBean> {
            override fun onSuccess(success: EmptyApiBean) {
                if (success.isOk) {
                    alertSuc()
                }
                else {
                    onFinish()
                }
            }

            override fun onFinish() {
                hideLoading()
                ToastUtil.show(StringDecoder.decode(""))
            }
        }

        val url = WebApiBase.withPrefix(ObfuscatedKeys.payOrderKey)
        val map = HashMap<String?, String?>()
        map[StringDecoder.decode("a1")] = userId
        map[StringDecoder.decode("a2")] = purchase
        map[StringDecoder.decode("b3")] = BaseApplication.get<BaseApplication>().getPackageName()
        // Token and SKU are added only when TextUtils.isEmpty is false for them, which leaves out
        // both null and empty values.
        if (!TextUtils.isEmpty(purchaseToken)) {
            map[StringDecoder.decode("a3")] = purchaseToken
        }
        if (!TextUtils.isEmpty(sku)) {
            map[StringDecoder.decode("a4")] = sku
        }
        // The selected video's id and cover complete the body, as in the coin order.
        map[StringDecoder.decode("b1")] = info.id
        map[StringDecoder.decode("b2")] = info.cover
        mSocialApi.post(url, map, callback)
    }
}
