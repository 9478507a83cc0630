/*
 * Runs the likes tab of the home screen. On its first lazy load it shows the balance, fills either
 * the user panel or a login form, and lists like products from the stored price info in a
 * RecyclerView. EventBus handlers on the main thread refresh the balance when a DismissedEvent
 * arrives and the user panel when a CloseEvent arrives. Tapping a product sends logged-out users
 * to LoginActivity, shows a not-enough dialog when a coin-priced item costs more than the balance,
 * and otherwise opens BuyOrderLikeActivity. The balance label and that dialog's button both switch
 * HomeActivity to tab 1.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like

import android.os.Bundle
import app.ui.toast.helper.ToastUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.text.StringDecoder
import app.binding.CloseEvent
import app.binding.DismissedEvent
import app.ui.listener.OnItemClickListener
import app.login.LoginFormHandler
import app.util.NumberFormatter
import app.util.UserStore
import com.bumptech.glide.Glide
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.LazyLoadFragment
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.HomeTabOrderLikeBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ProductPriceBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.LoginActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.HomeActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.OneButtonDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeTabLikeFragment : LazyLoadFragment<HomeTabOrderLikeBinding>(), OnItemClickListener {
    /**
     * Created only while logged out, reused on later refreshes, and released in onDestroy.
     */
    private var loginUtil: LoginFormHandler? = null
    /**
     * Flattened product list. Positions in it match adapter positions, because this same list is
     * passed to setList.
     */
    private var mPriceItems: List<ProductPriceBean>? = null
    private var mAdapter: PriceCoinAdapter? = null
    /**
     * The order of steps matters: showPrice dereferences mAdapter, so the adapter must exist
     * before showPrice runs.
     */
    override fun lazyInit() {
        super.lazyInit()
        showCoins()
        fillUserInfo()
        mBinding!!.rv.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = PriceCoinAdapter(requireContext(), false)
        mAdapter!!.setOnItemClickListener(this)
        mBinding!!.rv.adapter = mAdapter
        showPrice()
        mBinding!!.starTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@HomeTabLikeFragment.onStarClick()
            }
        })
    }

    override fun onInflateBinding(inflater: LayoutInflater, container: ViewGroup?): HomeTabOrderLikeBinding {
        return HomeTabOrderLikeBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startEventBus()
    }

    override fun onDestroy() {
        // loginUtil stays null if the user was logged in on every fillUserInfo call, and then
        // release is skipped.
        if (loginUtil != null) {
            loginUtil!!.release()
        }
        super.onDestroy()
    }

    private fun showCoins() {
        mBinding!!.starTv.text = NumberFormatter.formatCompact(UserStore.getBalance())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCoinsChanged(event: DismissedEvent?) {
        showCoins()
    }

    /**
     * Each call shows exactly one of the two panels, based on the current login state.
     */
    private fun fillUserInfo() {
        if (UserStore.isLoggedIn()) {
            mBinding!!.userInfoPanel.visibility = View.VISIBLE
            mBinding!!.loginPanel.visibility = View.GONE
            val data = UserStore.getUserData()
            // avatar with the same placeholder and error image
            val request = Glide.with(this).load(data.coverUrl()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).circleCrop()
            request.into(mBinding!!.userCoverIv)
            mBinding!!.usernameTv.text = data.uniqueId
            mBinding!!.ffCountTv.text = NumberFormatter.formatCompact(data.heart)
        } else {
            mBinding!!.userInfoPanel.visibility = View.GONE
            mBinding!!.loginPanel.visibility = View.VISIBLE
            // Created once; later calls while still logged out keep the same handler and callback.
            if (loginUtil == null) {
                loginUtil = LoginFormHandler(mBinding!!.enterNameEt)
                loginUtil!!.loginListener = object : LoginFormHandler.LoginCallback {
                    override fun onStart() {
                        // Loading is shown in onStart and hidden in onPreLogin.
                        this@HomeTabLikeFragment.showLoading()
                    }

                    override fun onCancel() {
                        ToastUtil.show(StringDecoder.decode(""))
                    }

                    override fun onPreLogin() {
                        this@HomeTabLikeFragment.hideLoading()
                    }

                    override fun onRetry() {}
                    override fun onFinish() {
                        ToastUtil.show(StringDecoder.decode(""))
                    }
                }
            }
        }
    }

    private fun onStarClick() {
        HomeActivity.postTabSelect(1)
    }

    override fun onItemClick(position: Int) {
        if (!UserStore.isLoggedIn()) {
            LoginActivity.launch(requireContext(), false)
            return
        }
        // position indexes the list that showPrice built and handed to the adapter.
        val item = mPriceItems!![position]
        // Only coin-priced items are checked against the balance, and the test is strict: with a
        // balance of 50, a price_f of 100 opens the dialog, while a price_f of 50 goes through.
        if (item.isCoinBuy && UserStore.getBalance() < item.price_f) {
            showNotEnoughStars()
            return
        }
        BuyOrderLikeActivity.start(requireContext(), item)
    }

    private fun showNotEnoughStars() {
        val b = OneButtonDialog.builder()
        b.setContentResource(R.string.not_enough_panel_not_enough_hearts)
        b.setTitleResource(R.string.not_enough_panel_uh_ho)
        b.setTextResource(R.string.order_buy_fans_now_button)
        b.dialog.setOnButtonClickCallback(NotEnoughStarsCallback)
        b.show(getChildFragmentManager())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: CloseEvent?) {
        fillUserInfo()
    }

    private fun showPrice() {
        val bean = UserStore.getPriceInfo()
        // like is a list of groups whose products are joined in order. For example, group A with 2
        // products and group B with 3 products give positions 0 to 1 from A and 2 to 4 from B.
        val item = bean.like
        // If there is no like data, nothing is listed and mPriceItems stays null.
        if (item != null) {
            val array = ArrayList<ProductPriceBean>()
            for (productPriceListBean in item) {
                array.addAll(productPriceListBean.products)
            }
            mPriceItems = array
            mBinding!!.rv.visibility = View.VISIBLE
            mAdapter!!.setList(mPriceItems)
        }
    }

    /**
     * A singleton callback that holds no reference to the fragment; its button switches
     * HomeActivity to tab 1.
     */
    object NotEnoughStarsCallback : OneButtonDialog.OneButtonClickCallback {
        override fun onClick() {
            HomeActivity.postTabSelect(1)
        }
    }
}
