/*
 * Shows the home tab's fan screen: a coin balance, either the logged-in user's avatar, name and
 * fan count or a login form, and a pager of purchase pages. lazyInit fills the header, wires the
 * star and refresh buttons, and builds the tab strip and ViewPager2, which are kept in step by a
 * tab listener and mOnPageChangeCallback. EventBus events on the main thread redraw the coin count
 * or the whole header, and refresh fetches the user again through TaskFeedManager and stores it in
 * UserStore. When hasFreeFans is set, handleMask covers the screen and points at the first list
 * item with a bouncing finger until the user taps it.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.animation.ValueAnimator
import app.ui.toast.helper.ToastUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.blankj.utilcode.util.SizeUtils
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import app.text.StringDecoder
import app.binding.CloseEvent
import app.binding.DismissedEvent
import app.feed.tasks.TaskFeedManager
import app.network.callback.ErrorCallback
import app.analytics.Analytics
import app.login.LoginFormHandler
import app.util.NumberFormatter
import app.util.UserStore

import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.LazyLoadFragment
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.MainTabGetFansBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TTUserApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.BuyFansFragment
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.ReCaptchaForTTPage
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.SubsFansFragment

import kotlin.math.abs

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GetFansFragment : LazyLoadFragment<MainTabGetFansBinding>() {

    /**
     * Fetches user data on refresh; its disposables are disposed in onDestroy.
     */
    private val mTikTokApi = TaskFeedManager()
    /**
     * Created at most once, the first time the header is filled while logged out, and released in
     * onDestroy.
     */
    private var loginUtil: LoginFormHandler? = null
    /**
     * Gates handleMask: while false, handleMask does nothing, and tapping the free-fans mask sets
     * it back to false.
     */
    var hasFreeFans = false
    /**
     * The running finger animation, kept so it can be cancelled when the mask is tapped or the
     * fragment is destroyed.
     */
    private var anim: ValueAnimator? = null

    companion object {
        val TAG = StringDecoder.decode("")
    }

    override fun lazyInit() {
        fillUserInfo()
        mBinding!!.run {
            starTv.setOnClickListener(GetFansClickListener(0, this@GetFansFragment))
            refreshIv.setOnClickListener(GetFansClickListener(1, this@GetFansFragment))
            // This listener and mOnPageChangeCallback keep the tab strip and pager on the same
            // page in both directions; selecting an already selected tab only reaches
            // onTabReselected, which does nothing, so the two do not loop.
            pagerTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val pos = tab.position
                    // A tab that is not in a TabLayout has position -1, so the pager only moves
                    // for a real index.
                    if (pos >= 0) {
                        mBinding?.viewPager?.currentItem = pos
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

            // Pages are added before the adapter is attached at the end, because getItemCount
            // reads the list size.
            val mAdapter = PagerAdapter(this@GetFansFragment)
            mAdapter.addFragment(BuyFansFragment())
            // A second page and two tabs appear only if the remote flag is on and the price info
            // offers subscriptions, so tab index 1 shows SubsFansFragment; otherwise the pager
            // holds just BuyFansFragment and the strip is hidden.
            if (FirebaseRemoteConfig.getInstance().getBoolean(StringDecoder.decode("gs1")) && UserStore.getPriceInfo().hasSubs()) {
                val fansTab = pagerTab.newTab()
                fansTab.setText(getString(R.string.buy_fans))
                fansTab.setCustomView(R.layout.layout_tab_text)
                pagerTab.addTab(fansTab)
                val subFansTab = pagerTab.newTab()
                subFansTab.setText(getString(R.string.subscription_fans))
                subFansTab.setCustomView(R.layout.layout_tab_text)
                pagerTab.addTab(subFansTab)
                mAdapter.addFragment(SubsFansFragment())
            } else {
                pagerTab.visibility = View.GONE
            }

            viewPager.registerOnPageChangeCallback(mOnPageChangeCallback)
            viewPager.adapter = mAdapter
        }
    }

    /**
     * Runs at init and again on each CloseEvent, so it can run many times: the panels are toggled
     * on every call, but the login handler is built only once.
     */
    private fun fillUserInfo() {
        showCoins()
        val binding = mBinding!!
        if (UserStore.isLoggedIn()) {
            binding.userInfoPanel.visibility = View.VISIBLE
            binding.loginPanel.visibility = View.GONE

            val user = UserStore.getUserData()

            val placeholder = R.drawable.bg_cover_rc
            // The same drawable serves as placeholder and error image, and the result is cropped
            // to a circle.
            Glide.with(this).load(user.coverUrl()).placeholder(placeholder).error(placeholder).circleCrop()
                .into(binding.userCoverIv)

            binding.usernameTv.text = user.uniqueId
            binding.ffCountTv.text = NumberFormatter.formatCompact(user.fans)
        } else {
            binding.userInfoPanel.visibility = View.GONE
            binding.loginPanel.visibility = View.VISIBLE

            if (loginUtil == null) {
                loginUtil = LoginFormHandler(binding.enterNameEt).apply {
                    // onStart shows the loading state and onPreLogin hides it; onRetry does
                    // nothing.
                    loginListener = object : LoginFormHandler.LoginCallback {
                        override fun onStart() {
                            showLoading()
                        }

                        override fun onPreLogin() {
                            hideLoading()
                        }

                        override fun onRetry() {}
                        override fun onCancel() {
                            ToastUtil.show(StringDecoder.decode(""))
                        }

                        override fun onFinish() {
                            ToastUtil.show(StringDecoder.decode(""))
                        }
                    }
                }
            }
        }
    }

    /**
     * onRefreshClick shows loading first; an ok response hides it and saves the user, a response
     * that is not ok falls through to onFinish, which hides it and shows a toast, and an error
     * opens ReCaptchaForTTPage with the error text.
     */
    private fun loadUserInfo() {
        val cb = object : ErrorCallback<TTUserApiBean> {
            override fun onSuccess(rsp: TTUserApiBean) {
                if (rsp.ok()) {
                    hideLoading()
                    UserStore.setUser(rsp.userData)
                } else
                    onFinish()
            }

            override fun onError(error: String?) {
                ReCaptchaForTTPage.launch(requireContext(), StringDecoder.decode(""), error)
            }

            override fun onFinish() {
                hideLoading()
                ToastUtil.show(StringDecoder.decode(""))
            }
        }
        // The unique id comes from UserStore, so the fetch is for the stored account.
        mTikTokApi.fetchUser(UserStore.takeUniqueId(), cb)
    }

    /**
     * Delivered on the main thread because it writes to a view; only the coin label is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCoinsChanged(event: DismissedEvent?) {
        showCoins()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: CloseEvent?) {
        fillUserInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startEventBus()
    }

    /**
     * Cancelling anim also strips its listeners through AnimatorCancelListener; the pager callback
     * is unregistered with safe calls because the binding may already be gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        loginUtil?.release()
        anim?.cancel()
        mTikTokApi.disposables.dispose()
        mBinding?.viewPager?.unregisterOnPageChangeCallback(mOnPageChangeCallback)
    }

    /**
     * Hands ViewPager2 the exact Fragment instances that were added, by position; the list must be
     * filled before the adapter is attached, and a position past its end throws.
     */
    inner class PagerAdapter(f: Fragment) : FragmentStateAdapter(f) {
        private val fragments = mutableListOf<Fragment>()
        fun addFragment(f: Fragment) {
            fragments.add(f)
        }

        override fun createFragment(pos: Int): Fragment {
            return fragments[pos]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    override fun onInflateBinding(inflater: LayoutInflater, container: ViewGroup?): MainTabGetFansBinding {
        return MainTabGetFansBinding.inflate(inflater, container, false)
    }

    /**
     * Shows loading first; the callbacks in loadUserInfo hide it again on success or finish.
     */
    internal fun onRefreshClick() {
        showLoading()
        loadUserInfo()
        Analytics.logEvent(StringDecoder.decode(""))
    }

    internal fun onStarClick() {
        // Asks HomeActivity to switch to its tab at index 1.
        HomeActivity.postTabSelect(1)
    }

    /**
     * Reads the balance from UserStore on each call, so a DismissedEvent shows the value stored at
     * that moment.
     */
    private fun showCoins() {
        val starTv = mBinding!!.starTv
        starTv.text = NumberFormatter.formatCompact(UserStore.getBalance())
    }


    private fun startAnim() {
        // Moves the finger from 0 to 20 dp down and back, 700 ms each way, repeating without end,
        // so it runs until anim is cancelled.
        val animator = ValueAnimator.ofFloat(0f, SizeUtils.dp2px(20f).toFloat())
        animator.duration = 700
        animator.interpolator = AccelerateDecelerateInterpolator()
        mBinding!!.freeFasFingerIv.animate()
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            mBinding!!.freeFasFingerIv.translationY = animatedValue
        }
        // Once cancelled, this listener removes the update listener, so the finger's translation
        // stops being written.
        animator.addListener(AnimatorCancelListener(animator))
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
        anim = animator
    }
    fun handleMask(recyclerView: RecyclerView){
        if (hasFreeFans) {
            // The overlay work is posted to the root so it runs after layout, when the first list
            // item has a screen position to measure.
            mBinding?.root?.post {
                mBinding!!.topMask.visibility=View.VISIBLE
                mBinding!!.freeFansItemMask.visibility=View.VISIBLE
                mBinding!!.bottomMask.visibility=View.VISIBLE
                mBinding!!.freeFasFingerIv.visibility=View.VISIBLE
                if (recyclerView.childCount > 0) {
                    val child = recyclerView.getChildAt(0)
                    val location = intArrayOf(0 , 0)
                    child.getLocationOnScreen(location)
                    val itemTop=location[1]
                    mBinding!!.root.getLocationOnScreen(location)
                    val rootTop=location[1]
                    // Both tops are screen coordinates, so the difference is the gap above the
                    // first item: an item at 400 px and a root at 100 px give a top mask 300 px
                    // tall.
                    val maskHeight = abs(itemTop - rootTop);
                    val pl = mBinding!!.topMask.layoutParams
                    pl.height=maskHeight
                    mBinding!!.topMask.layoutParams=pl
                    // Tapping the mask forwards the click to the real item, then takes down every
                    // overlay and clears hasFreeFans, so later calls leave the screen alone.
                    mBinding!!.freeFansItemMask.setOnClickListener {
                        child.performClick()
                        mBinding!!.topMask.visibility = View.GONE
                        mBinding!!.freeFansItemMask.visibility = View.GONE
                        mBinding!!.bottomMask.visibility = View.GONE
                        mBinding!!.freeFasFingerIv.visibility = View.GONE
                        UserStore.setAgreed(false)
                        hasFreeFans = false
                        anim?.cancel()
                        anim=null
                    }
                    startAnim()
                } else {
                    // The list has no items laid out yet; try again on the next frame.
                    handleMask(recyclerView)
                }
            }

        }
    }

    /**
     * Mirrors page swipes onto the tab strip; with a single page the strip has no tabs, so
     * getTabAt returns null and nothing happens.
     */
    private val mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val tab = mBinding?.pagerTab?.getTabAt(position)
            tab?.let {
                mBinding?.pagerTab?.selectTab(tab, true)
            }
        }
    }
}
