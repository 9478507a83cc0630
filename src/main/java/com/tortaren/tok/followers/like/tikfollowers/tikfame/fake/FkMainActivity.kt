/*
 * Hosts a four-tab pager screen with a side drawer and a separately added fragment. Each tab is a
 * TabInfo that pairs a header view with its fragment in mTabs. A header click finds that view's
 * index and moves the ViewPager2, and the page-change callback then clears every header and
 * selects the current one. TabAdapter reads mTabs directly, so all tabs must be added before the
 * adapter is attached.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.fake

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.text.StringDecoder
import app.util.device.CommonUtils
import com.safedk.android.utils.Logger
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.FkMainBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.TabInfo

class FkMainActivity : BaseOneBindingActivity<FkMainBinding>() {

    /**
     * Fires for swipes and for code that sets currentItem, so headers stay in sync whichever way
     * the page changes.
     */
    val mOnPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectTabInner(position)
        }
    }

    /**
     * Insertion order fixes pager positions: 0 trending, 1 AI, 2 videos, 3 custom.
     */
    val mTabs = ArrayList<TabInfo>()

    override fun fitsContentBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FkMainBinding {
        StringDecoder.decode("")
        return FkMainBinding.inflate(inflater, parent, false)
    }

    /**
     * Must name every header view so that exactly one stays selected after selectTabInner.
     */
    private fun clearSelect() {
        mBinding!!.tabAiTag.isSelected = false
        mBinding!!.tabCustomTags.isSelected = false
        mBinding!!.tabTrendingTags.isSelected = false
        mBinding!!.tabVideos.isSelected = false
    }

    private fun newTab(title: String, view: View, fragment: Fragment): TabInfo {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onTabClick(v)
            }
        })
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        return TabInfo(
            title,
            view,
            fragment
        )
    }

    /**
     * Matches by view identity, so a click on a view that is not in mTabs changes nothing.
     */
    private fun onTabClick(v: View) {
        for ((i, tab) in mTabs.withIndex()) {
            if (tab.view == v) {
                mBinding?.viewPager?.currentItem = i
                return
            }
        }
    }

    /**
     * The index comes from ViewPager2, so it stays inside mTabs once the adapter is set.
     */
    private fun selectTabInner(index: Int) {
        clearSelect()
        val tab = mTabs[index]
        tab.view.isSelected = true
    }


    override fun onCallCreate(savedInstanceState: Bundle?) {
        super.onCallCreate(savedInstanceState)
        startEventBus()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置状态栏字体为深色
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            setFitsTopColor(Color.WHITE)
        } else {
            // 设置状态栏为黑色
            setFitsTopColor(Color.BLACK)
        }

        setFitsBottomColor(resources.getColor(R.color.color_f5f5f5))

        // The callback is registered before the adapter and start page are set, so the later move
        // to page 1 also highlights its header.
        mBinding?.viewPager?.registerOnPageChangeCallback(mOnPageChangeCallback)
        // With four pages, a limit of 3 keeps every page created, whichever one is showing.
        mBinding?.viewPager?.offscreenPageLimit = 3

        mTabs.add(
            newTab(
                StringDecoder.decode(""),
                mBinding!!.tabTrendingTags,
                TrendingTagsFragment()
            )
        )
        mTabs.add(
            newTab(
                StringDecoder.decode(""),
                mBinding!!.tabAiTag,
                AITagsFragment()
            )
        )
        mTabs.add(
            newTab(
                StringDecoder.decode(""),
                mBinding!!.tabVideos,
                FKVideosFragment()
            )
        )
        mTabs.add(
            newTab(
                StringDecoder.decode(""),
                mBinding!!.tabCustomTags,
                CustomTagsFragment()
            )
        )
        mBinding?.viewPager?.adapter = TabAdapter(this)
        // Opens on the AI tab, and the callback selects tabAiTag.
        mBinding?.viewPager?.currentItem = 1
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.more_fragment, SafeMoreFragment(), StringDecoder.decode(""))
            .commitAllowingStateLoss()
    }

    fun openDrawer() {
        mBinding?.let {
            it.drawer.openDrawer(it.drawerMenu)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            StringDecoder.decode("")
            val intent = Intent(context, FkMainActivity::class.java)
            CommonUtils.addNewTaskFlag(context, intent)
            startActivitySafely(
                context,
                intent
            )
        }

        // Logs the call and starts the activity only when an intent is given
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is skipped silently rather than passed to startActivity.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    inner class TabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        init {
            StringDecoder.decode("")
        }

        override fun getItemCount(): Int {
            return mTabs.size
        }

        /**
         * Hands back the same fragment instance stored in mTabs instead of building a new one.
         */
        override fun createFragment(position: Int): Fragment {
            return mTabs[position].fragment
        }
    }
}
