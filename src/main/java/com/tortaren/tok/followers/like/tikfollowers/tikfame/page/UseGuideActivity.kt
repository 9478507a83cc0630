/*
 * Runs a four-page swipeable introduction and then leaves it, either by closing or by opening
 * HomeActivity. The order of mImgs sets the page count, the number of indicator dots and which
 * page counts as the last one. onCreate builds the pager and the dots, and then registers this
 * activity as both the page listener and the click listener. onPageSelected keeps the dots and the
 * step button in line with the current page. onClick moves forward one page, or exits from the
 * last page.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import app.text.StringDecoder
import app.util.UserStore
import com.blankj.utilcode.util.SizeUtils

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.GuideItemBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.UseGuideBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.HomeActivity

/**
 * Listens to its own pager and its own step button, so both paths run through this instance.
 */
class UseGuideActivity : BaseOneBindingActivity<UseGuideBinding>(), ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Decides whether leaving the guide only finishes this activity, which returns to the caller,
     * or also starts HomeActivity.
     */
    @JvmField
    var mFromMain = false

    companion object {
        @JvmField
        val KEY_FROM_MAIN = StringDecoder.decode("")

        /**
         * Page images in display order, and the only source of the page count; adding an entry
         * adds a page and a dot.
         */
        @JvmField
        val mImgs = intArrayOf(
                R.drawable.guide_one,
                R.drawable.guide_two,
                R.drawable.guide_three,
                R.drawable.guide_four
        )
    }

    override fun fitsContentBinding(layoutInflater: LayoutInflater, parent: ViewGroup): UseGuideBinding {
        StringDecoder.decode("")
        return UseGuideBinding.inflate(layoutInflater, parent, false)
    }


    override fun onCallCreate(savedInstanceState: Bundle?) {
        super.onCallCreate(savedInstanceState)

        setFitsTopColor(Color.BLACK)
        setFitsBottomColor(resources.getColor(R.color.grayD7))

        UserStore.ensurePrefs()
        // ensurePrefs is called first so that prefs exists before it is edited; this flag is
        // written false every time the guide opens.
        UserStore.prefs.edit().putBoolean(StringDecoder.decode("hg1"), false).apply()

        // If the extra is missing, the value defaults to false, so exiting goes to HomeActivity.
        mFromMain = intent.getBooleanExtra(KEY_FROM_MAIN, false)

        mBinding!!.vp.adapter = GuidePagerAdapter()

        // Adds one 8dp dot with 8dp side margins for each image. Dot 0 is preselected because
        // ViewPager does not call onPageSelected for its initial page.
        for (index in mImgs.indices) {
            val iv = View(this@UseGuideActivity)
            iv.isSelected = index == 0
            iv.setBackgroundResource(R.drawable.ic_guide_dot_selector)
            
            val lp = LinearLayout.LayoutParams(SizeUtils.dp2px(8F), SizeUtils.dp2px(8F))
            lp.leftMargin = SizeUtils.dp2px(8F)
            lp.rightMargin = SizeUtils.dp2px(8F)
            mBinding!!.dotsLl.addView(iv, lp)
        }

        // Registered after the dots exist, so the child indices that onPageSelected walks match
        // the page positions.
        mBinding!!.vp.addOnPageChangeListener(this)

        mBinding!!.stepTv.setOnClickListener(this@UseGuideActivity)
        mBinding!!.stepTv.text = StringDecoder.decode("")
    }

    /**
     * Empty on purpose, so back does nothing; the step button on the last page is the only way
     * out.
     */
    override fun onBackPressed() {}

    private fun gotoMain() {
        if (mFromMain) {
            finish()
        } else {
            HomeActivity.start(this)
            finish()
        }
    }

    /**
     * With four images, a click on pages 0 to 2 moves forward one page, and a click on page 3
     * leaves the guide.
     */
    override fun onClick(v: View?) {
        StringDecoder.decode("")

        if (mBinding!!.vp.currentItem == mImgs.size - 1) {
            gotoMain()
        } else {
            mBinding!!.vp.currentItem = mBinding!!.vp.currentItem + 1
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        // Selects only the dot whose index equals the page position; this works because exactly
        // one dot was added per image.
        for (index in 0 until mBinding!!.dotsLl.childCount) {
            mBinding!!.dotsLl.getChildAt(index).isSelected =
                    index == position
        }

        // The last page gets a yellow background and a right arrow on the button; any other page
        // has both cleared.
        if (position == mImgs.size - 1) {
            mBinding!!.stepTv.text = StringDecoder.decode("")
            mBinding!!.stepTv.setBackgroundResource(R.drawable.bg_yellow_16)
            mBinding!!.stepTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_right16_black,
                    0
            )
        } else {
            mBinding!!.stepTv.text = StringDecoder.decode("")
            mBinding!!.stepTv.setBackgroundDrawable(null)
            mBinding!!.stepTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
            )
        }
    }

    /**
     * Each page's root view is also its key object, so isViewFromObject is an identity check.
     */
    inner class GuidePagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return mImgs.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            StringDecoder.decode("")

            StringDecoder.decode("")

            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            StringDecoder.decode("")

            // Inflating with attach set to true puts the page into the container; destroyItem
            // later removes this same root view.
            val guideView = GuideItemBinding.inflate(layoutInflater, container, true)
            guideView.iv.setImageResource(mImgs[position])
            return guideView.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            StringDecoder.decode("")

            StringDecoder.decode("")

            container.removeView(`object` as View)
        }
    }

}
