/*
 * Hosts two ProgressFragment pages, follow tasks first and like tasks second, in a tabbed
 * ViewPager under a header that shows the user's id. onCallCreate sets the bar colours, fills the
 * header, builds the pager and connects the back and share buttons. When the activity is
 * destroyed, an interstitial ad is shown if one is ready.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.progress

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import app.text.StringDecoder
import ads.interstitial.InterstitialAds
import app.analytics.Analytics
import app.util.UserStore
import app.util.device.CommonUtils

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.UserTaskProgressActivityBinding

class UserTaskStatusActivity : BaseOneBindingActivity<UserTaskProgressActivityBinding>() {

    override fun onCallCreate(savedInstanceState: Bundle?) {
        super.onCallCreate(savedInstanceState)
        setFitsTopColor(Color.BLACK)
        setFitsBottomColor(resources.getColor(R.color.backgroundColor))

        // The header text is built from the id returned by UserStore.takeUniqueId.
        mBinding!!.usernameTv.text = getString(R.string.s7_6_username, UserStore.takeUniqueId())

        showList()

        mBinding!!.backIv.setOnClickListener { finish() }

        mBinding!!.titleShareIv.setOnClickListener { onShareClick() }
    }

    override fun onCallDestroy() {
        super.onCallDestroy()
        InterstitialAds.showIfReady()
    }

    fun onShareClick() {
        // Shares the invite text through the device's share flow and then logs an analytics event.
        CommonUtils.shareText(this, getString(R.string.s13_13_invite_fans, StringDecoder.decode("")))
        Analytics.logEvent20(StringDecoder.decode(""))
    }

    private fun showList() {

        val adapter = TaskPagerAdapter(supportFragmentManager)

        adapter.add(StringDecoder.decode(""), ProgressFragment().apply {
            // true makes this page load follow tasks; the second page passes false and loads like
            // tasks.
            arguments = Bundle().apply { putBoolean(ProgressFragment.KEY_FOLLOW, true) }
        })

        adapter.add(StringDecoder.decode(""), ProgressFragment().apply {
            arguments = Bundle().apply { putBoolean(ProgressFragment.KEY_FOLLOW, false) }
        })

        mBinding!!.vp.adapter = adapter
        // The tabs take their labels from getPageTitle, in the order the pages were added.
        mBinding!!.pagerTab.setupWithViewPager(mBinding!!.vp)
    }

    override fun fitsContentBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): UserTaskProgressActivityBinding {
        return UserTaskProgressActivityBinding.inflate(inflater, parent, false)
    }

    /**
     * The fragments and titles lists run in parallel and add keeps them the same length, so one
     * position indexes both; the non-null assertion on manager throws if it is null.
     */
    class TaskPagerAdapter(manager: FragmentManager?) :
        FragmentPagerAdapter(manager!!) {
        private val fragments = mutableListOf<Fragment>()
        private val titles = mutableListOf<String>()

        fun add(title: String, fragment: Fragment) {
            this.titles.add(title)
            this.fragments.add(fragment)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

    }

    companion object

}
