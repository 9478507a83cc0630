/*
 * Shows a list of subscription products taken from the stored price info, marks the one the user
 * already owns, and sends a tapped product on to the purchase screen. onViewCreated builds the
 * list and shows a loading state, then calls loadSubscription. That method connects to billing if
 * needed, queries active "subs" purchases and puts the first one into both the fragment and the
 * adapter. A main-thread EventBus event later replaces the adapter's owned purchase. Taps require
 * a login and refuse the product already owned. Otherwise they launch SubsFansActivity with the
 * product, the current purchase token and its SKU.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.Analytics
import app.billing.BillingLifecycle
import app.billing.BillingState
import app.billing.callback.BillingCallback
import app.binding.ItemWrapper
import app.text.StringDecoder
import app.ui.toast.helper.ToastUtil
import app.ui.listener.OnItemClickListener
import app.util.UserStore
import app.util.device.CommonUtils

import com.android.billingclient.api.Purchase
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseBindingFragment
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.SubsFansFragmentBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ProductPriceBean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubsFansFragment : BaseBindingFragment<SubsFansFragmentBinding>(),
    OnItemClickListener {

    /**
     * Filled in onViewCreated and handed to the adapter; onItemClick indexes it by adapter
     * position, so both must hold the same list.
     */
    var products: List<ProductPriceBean>? = null

    /**
     * First purchase from the subscription query, or null when nothing is owned; its SKU and token
     * travel with every purchase launch.
     */
    var ownedPurchase: Purchase? = null
    val mBillingApi: BillingLifecycle = BillingLifecycle.getInstance()

    var adapter: SubsFansAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startEventBus()
    }

    private fun loadSubscription() {

        // Connect first, then query again once the connection is ready
        if (!mBillingApi.isReady()) {
            mBillingApi.startConnection(object : BillingCallback {
                override fun onResult(success: Boolean, message: String?) {
                    // On success the method calls itself; with the client now ready it passes the
                    // isReady check and runs the query. On failure only the loading state is
                    // cleared.
                    if (success) {
                        loadSubscription()
                    } else {
                        hideLoading()
                    }
                }

            })
            return
        }

        Log.d("BillingLifecycle", "queryPurchases: SUBS")
        val queryPurchases = mBillingApi.billingClient!!.queryPurchases("subs")
        val billingResult = queryPurchases.billingResult
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        // Response code 0 is the Play Billing OK code; any other code becomes an error state with
        // no data.
        val state = if (responseCode == 0) {
            val queryList = queryPurchases.purchasesList
            BillingState.success(queryList)
        } else {
            BillingState.error(debugMessage)
        }

        val purchases = state.data
        // An error or an empty list leaves the earlier ownedPurchase untouched; only the first
        // purchase is kept when several come back.
        if (purchases != null && purchases.isNotEmpty()) {
            val purchase = purchases[0]
            ownedPurchase = purchase
            adapter?.ownedPurchase = purchase
        }

        hideLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubsSuccessEvent(event: ItemWrapper) {
        StringDecoder.decode("")
        // The purchase carried by the event replaces the adapter's marker, and a full refresh
        // redraws the rows.
        adapter?.ownedPurchase = event.source
        adapter?.notifyDataSetChanged()
    }

    override fun onInflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SubsFansFragmentBinding {
        StringDecoder.decode("")
        return SubsFansFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        StringDecoder.decode("")
        super.onViewCreated(view, savedInstanceState)
        val rv = mBinding!!.rv
        val mContext = requireContext()
        rv.layoutManager = LinearLayoutManager(mContext)
        products = UserStore.getPriceInfo().subs
        adapter = SubsFansAdapter(mContext).apply {
            setList(products)
            setOnItemClickListener(this@SubsFansFragment)
        }
        rv.adapter = adapter

        // Each path through loadSubscription, including a failed connection, ends in hideLoading,
        // so the loading shown here is always cleared.
        showLoading()
        loadSubscription()
    }

    override fun onItemClick(position: Int) {

        val isLoggedIn = UserStore.isLoggedIn()
        if (!isLoggedIn) {
            val mContext = requireContext()
            LoginActivity.launch(mContext, false)
            return
        }

        // The position comes straight from the adapter, so it must be a valid index into products.
        val bean = products!![position]
        // The selected product is already the owned subscription
        ownedPurchase?.apply {
            // Only the first SKU of the owned purchase is compared. For example, if it owns SKU
            // "a" and the tapped product_id is "a", a toast is shown and nothing is launched.
            if (skus[0] == bean.product_id) {
                ToastUtil.show(StringDecoder.decode(""))
                return
            }
        }
        Analytics.logSubscribeClick(bean.product_id)
        val context = requireContext()
        // Both values are null when no purchase is owned, and the activity then receives null
        // extras.
        val sku = ownedPurchase?.skus?.get(0)
        val purchaseToken = ownedPurchase?.purchaseToken
        StringDecoder.decode("")
        StringDecoder.decode("")
        val intent =
            Intent(context, SubsFansActivity::class.java)
        CommonUtils.addNewTaskFlag(context, intent)
        intent.putExtra(StringDecoder.decode("sf1"), bean)
        intent.putExtra(StringDecoder.decode("sf2"), purchaseToken)
        intent.putExtra(
            StringDecoder.decode("sf3"),
            sku
        )

        context.startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
