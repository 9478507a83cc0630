/*
 * Shows follower packages, with an optional free package first, and buys the tapped one with
 * in-app coins or with real money. Coin items pass a confirmation dialog, then a coin API call
 * that returns the new balance. Money items priced zero or less skip billing and submit the order
 * directly. Paid items connect billing if needed and launch the purchase; the fragment observes
 * the billing state from onCreate, consumes the purchase in onChanged and submits the order with
 * its token and order id, with mPurchaseProduct carrying the chosen product across that gap.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseBindingFragment
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.BuyFansFragmentBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.CoinsApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.EmptyApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ProductPriceBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.GetFansFragment
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.HomeActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like.BuyLikeSucDialog
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like.PriceCoinAdapter
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.OneButtonDialog
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.TwoButtonDialog
import app.text.StringDecoder
import app.feed.tasks.TaskApi
import app.network.callback.ResultCallback
import app.analytics.Analytics
import app.telemetry.Telemetry
import app.ui.dialog.ActionCallbackAdapter
import app.ui.listener.OnItemClickListener
import app.util.NumberFormatter
import app.util.UserStore
import app.ui.toast.helper.ToastUtil
import app.billing.BillingLifecycle
import app.billing.BillingState
import app.billing.callback.BillingCallback
import app.billing.item.ItemSource

/**
 * Acts as the list's click listener and as observer of billing state, so purchase results come
 * back through onChanged rather than through a per-call callback.
 */
class BuyFansFragment : BaseBindingFragment<BuyFansFragmentBinding>(), OnItemClickListener, Observer<BillingState?> {
  private val mSocialApi = TaskApi()
  private val mBillingApi: BillingLifecycle = BillingLifecycle.getInstance()
  private var mPriceItems: List<ProductPriceBean>? = null
  private var mAdapter: PriceCoinAdapter? = null
  /**
   * Set only just before launchPurchase and read later in onChanged's consume callback, so it must
   * still name the product the user tapped when the result arrives.
   */
  private var mPurchaseProduct: ProductPriceBean? = null
  private var layoutManager: LinearLayoutManager? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The fragment is passed both as lifecycle owner and as observer, so billing results are
    // delivered to onChanged under this fragment's lifecycle.
    mBillingApi.observe(this, this)
  }

  override fun onInflateBinding(inflater: LayoutInflater, container: ViewGroup?): BuyFansFragmentBinding? =
    BuyFansFragmentBinding.inflate(inflater, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    layoutManager = LinearLayoutManager(requireContext())
    mBinding?.rv?.layoutManager = (layoutManager)
    mAdapter = PriceCoinAdapter(requireContext(), true)
    mAdapter!!.setOnItemClickListener(this)
    mBinding?.rv?.adapter = (mAdapter)
    // The adapter must exist first, because showPriceList returns without filling anything while
    // mAdapter is null.
    loadFansPrice()
  }

  private fun loadFansPrice() {
    // With no fans price groups the method returns and the list stays empty; otherwise each
    // group's products are flattened into one list in their given order.
    val sources = UserStore.getPriceInfo().fans ?: return
    val items: MutableList<ProductPriceBean> = ArrayList()
    for (d in sources) {
      items.addAll(d.products)
    }
    UserStore.ensurePrefs()
    // The free package is added only when this stored flag is true and a free_fans entry exists;
    // it goes to index 0 so it is listed first, and the parent is told through hasFreeFans.
    if (UserStore.prefs.getBoolean(StringDecoder.decode("u6"), false)) {
      if (UserStore.getPriceInfo().free_fans != null) {
        items.add(0, UserStore.getPriceInfo().free_fans)
        parentHasFreeFans()
      }
    }
    mPriceItems = items
    showPriceList()
  }

  private fun parentHasFreeFans() {
    val parent = parentFragment
    if (parent is GetFansFragment) {
      parent.hasFreeFans = true
    }
  }

  private fun showPriceList() {
    if (mAdapter == null) return
    // Scrolling to the top after replacing the list keeps the first entry, possibly the free
    // package, in view.
    layoutManager?.scrollToPositionWithOffset(0, 0)
    mAdapter!!.setList(mPriceItems)
    parentHandleMask()
  }

  private fun parentHandleMask() {
    val parent = parentFragment
    if (parent !is GetFansFragment) return
    // Only a GetFansFragment parent receives the RecyclerView; any other parent is left alone.
    parent.handleMask(mBinding!!.rv)
  }

  override fun onItemClick(position: Int) {
    // Every purchase needs a logged-in user; otherwise the login screen opens and the tap is
    // dropped.
    if (!UserStore.isLoggedIn()) {
      LoginActivity.launch(requireContext(), false)
      return
    }
    // The position indexes mPriceItems, the same list handed to the adapter in showPriceList.
    val item = mPriceItems!![position]
    if (item.isCoinBuy()) {
      // Example: a balance of 40 against price_f 50 opens the not-enough dialog, while a balance
      // of exactly 50 goes on to the confirmation.
      if (UserStore.getBalance() < item.price_f) {
        // not enough balance
        showNotEnoughStars()
        return
      }
      Analytics.logCoinProductClick(StringDecoder.decode("") + item.price_f.toInt() + StringDecoder.decode("") + item.count)
      showCoinBuyConfirm(item)
    } else {
      Analytics.logProductClick(item.product_id)
      moneyBuy(item)
    }
  }

  private fun showCoinBuyConfirm(product: ProductPriceBean) {
    val builder = TwoButtonDialog.builder()
    // The count is shown in compact form in both the title and the body text, with the price as
    // the body's second argument.
    val countText = NumberFormatter.formatCompact(product.count.toLong())
    builder.arguments.putString(TwoButtonDialog.KEY_TITLE, getString(R.string.coin_will_cost_n_coins, countText))
    builder.setText(getString(R.string.buy_n_fans, countText, product.price))
    builder.setTextResource(R.string.cancel)
    builder.setPositiveResource(R.string.buy)
    // The coin purchase starts only from the dialog's onFinish callback.
    builder.dialog.setCallback(object : ActionCallbackAdapter() {
      override fun onFinish() {
        coinBuy(product)
      }
    })
    builder.show(childFragmentManager)
  }

  private fun coinBuy(item: ProductPriceBean) {
    showLoading()
    val user = UserStore.getUserData()
    // The user was checked as logged in by onItemClick before this path. A successful, ok reply
    // shows the success dialog and replaces the stored balance with the server's coins value; a
    // non-ok reply is routed to onFinish so it shares the error toast.
    mSocialApi.fetchCoins(user!!.userId, item.product_id, object : ResultCallback<CoinsApiBean> {
      override fun onSuccess(apiData: CoinsApiBean) {
        hideLoading()
        if (apiData.isOk) {
          alertSuc()
          UserStore.setBalance(apiData.coins)
        } else {
          onFinish()
        }
      }

      // Serves as the error path, both on its own and when onSuccess gets a non-ok reply.
      override fun onFinish() {
        hideLoading()
        ToastUtil.show(StringDecoder.decode(""))
      }
    })
  }

  private fun alertSuc() {
    // Ends loading here because the free and paid submission paths reach this without hiding it
    // first.
    hideLoading()
    BuyLikeSucDialog.newInstance(true).show(childFragmentManager)
  }

  private fun showNotEnoughStars() {
    val builder = OneButtonDialog.builder()
    builder.setContentResource(R.string.earn_more)
    builder.setTitleResource(R.string.not_much_stars)
    builder.setTextResource(R.string.go_earn)
    // The single button sends the user to home tab 1.
    builder.dialog.setOnButtonClickCallback(HomeRedirectListener)
    builder.show(childFragmentManager)
  }

  private fun moneyBuy(product: ProductPriceBean) {
    showLoading()
    // A price_f of zero or below counts as free: the order is submitted with empty token and order
    // id and no billing step.
    if (product.price_f <= 0) {
      // free item: the order is submitted without billing
      val user = UserStore.getUserData()
      mSocialApi.submitTask(user!!.userId, product.product_id, "", "", object : ResultCallback<EmptyApiBean> {
        override fun onSuccess(apiData: EmptyApiBean) {
          if (apiData.isOk) {
            alertSuc()
          } else {
            onFinish()
          }
        }

        override fun onFinish() {
          hideLoading()
          ToastUtil.show(StringDecoder.decode(""))
        }
      })
      return
    }
    // On successful connection moneyBuy runs again and passes this check; loading stays shown
    // across the retry, and only a failed connection hides it.
    if (!mBillingApi.isReady) {
      // connect billing first, then retry the purchase
      mBillingApi.startConnection(object : BillingCallback {
        override fun onResult(success: Boolean, msg: String) {
          if (success) {
            moneyBuy(product)
          } else {
            hideLoading()
            // show error
            ToastUtil.show(StringDecoder.decode(""))
          }
        }
      })
      return
    }
    // Stored before launching because the result arrives later in onChanged, which needs this
    // product to submit the order.
    mPurchaseProduct = product
    mBillingApi.launchPurchase(requireActivity(), false, product.product_id)
  }

  override fun onChanged(state: BillingState?) {
    // Failed, cancelled and purchased are checked in that order; any other state leaves the
    // loading indicator as it is.
    if (state!!.isFailed) {
      hideLoading()
      ToastUtil.show(StringDecoder.decode(""))
    } else if (state.isCancelled) {
      hideLoading()
      ToastUtil.show(StringDecoder.decode(""))
    } else if (state.isPurchased) {
      // Only the first purchased item is used; if there is none, loading ends with an error toast
      // and nothing is consumed.
      val item = state.item(0)
      if (item == null) {
        hideLoading()
        ToastUtil.show(StringDecoder.decode(""))
        return
      }
      // The order is submitted only after consumption succeeds; a failed consume ends loading
      // without submitting.
      mBillingApi.consumePurchase(item.purchaseToken(), object : BillingCallback {
        override fun onResult(success: Boolean, msg: String) {
          if (success) {
            notifyMoneyBuy(mPurchaseProduct!!, item)
          } else {
            hideLoading()
            ToastUtil.show(StringDecoder.decode(""))
          }
        }
      })
    }
  }

  private fun notifyMoneyBuy(product: ProductPriceBean, item: ItemSource) {
    // Analytics and telemetry record the order before the server submission, so they are sent even
    // if that submission later fails.
    Analytics.logPurchase(item, StringDecoder.decode(""))
    val user = UserStore.getUserData()
    Telemetry.reportInstallEvent(user!!.userId, item.orderId(), product.product_id, StringDecoder.decode(""), product.price_f.toString(), product.count.toString(), StringDecoder.decode(""))
    // Unlike the free path, this submission carries the purchase token and order id; a non-ok
    // reply falls through to onFinish.
    mSocialApi.submitTask(user.userId, product.product_id, item.purchaseToken(), item.orderId(), object : ResultCallback<EmptyApiBean> {
      override fun onSuccess(apiData: EmptyApiBean) {
        if (apiData.isOk) {
          alertSuc()
        } else {
          onFinish()
        }
      }

      override fun onFinish() {
        hideLoading()
        ToastUtil.show(StringDecoder.decode(""))
      }
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Stateless, so one shared instance is used for every not-enough-balance dialog.
   */
  private object HomeRedirectListener : OneButtonDialog.OneButtonClickCallback {
    override fun onClick() {
      HomeActivity.postTabSelect(1)
    }
  }
}
