/*
 * A base activity that builds a fixed root layout in onCallCreate and lets subclasses fill two
 * slots in it: fitsContentLayout for the window-fitting area and fullContentLayout for the
 * full-screen area. The setBackground methods target the root's background ImageView. Before that
 * view exists, they fall back to the window background. mProtectSetContent blocks setContentView
 * at every other time, so subclasses must return their views from the two slot methods. The class
 * also provides guarded EventBus registration and one loading dialog shared by showLoading and
 * hideLoading.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.base

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import app.text.StringDecoder
import app.binding.Event

import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.LayoutBaseFitsBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.LoadingDialog
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.window_fits.FitsWindowFrameLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

abstract class BaseFitsActivity : BaseCheckActivity() {

    /**
     * This is true except during the root setContentView call in onCallCreate. While it is true,
     * every setContentView overload throws IllegalStateException through check.
     */
    var mProtectSetContent = true
    var mStartEventBus = false
    var mWindowBackground: ImageView? = null
    var mLoadingDialog: LoadingDialog? = null
    var mFitsWindowLayout: FitsWindowFrameLayout? = null

    override fun onCallCreate(savedInstanceState: Bundle?) {
        super.onCallCreate(savedInstanceState)
        // Removes the window's own background, leaving the root layout's background ImageView to
        // draw it.
        window.setBackgroundDrawable(null)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            // The layout-stable and hide-navigation layout flags let content lay out behind the
            // navigation bar.
            decorView.systemUiVisibility = decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        }
        // Protection is lifted only around this single call.
        mProtectSetContent = false
        val inflater = layoutInflater
        val rootBinding = LayoutBaseFitsBinding.inflate(inflater)
        setContentView(rootBinding.root)
        mProtectSetContent = true

        mWindowBackground = rootBinding.baseActBgIv

        val fitsContentFl = rootBinding.baseActFitsContentFl
        // A null return keeps the slot's inflated children. Otherwise they are replaced with the
        // subclass view.
        fitsContentLayout(inflater, fitsContentFl)?.let {
            fitsContentFl.removeAllViews()
            fitsContentFl.addView(it)
        }
        mFitsWindowLayout = fitsContentFl

        val fullContentFl = rootBinding.baseActFullContentFl
        fullContentLayout(inflater, fullContentFl)?.let {
            fullContentFl.removeAllViews()
            fullContentFl.addView(it)
        }
    }

    override fun onCallDestroy() {
        super.onCallDestroy()
        if (mStartEventBus) EventBus.getDefault().unregister(this)
    }

    fun startEventBus() {
        // This guard stops a second call from registering the activity twice.
        if (mStartEventBus) return
        mStartEventBus = true
        EventBus.getDefault().register(this)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun defaultEvent(event: Event?) {
    }

    open fun fitsContentLayout(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return null
    }

    open fun fullContentLayout(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return null
    }

    open fun setFitsTopColor(@ColorInt color: Int) {
        // Throws NullPointerException if called before onCallCreate has set mFitsWindowLayout.
        mFitsWindowLayout!!.setFitsTopColor(color)
    }

    open fun setFitsBottomColor(@ColorInt color: Int) {
        mFitsWindowLayout!!.setFitsBottomColor(color)
    }

    open fun setFitsColor(@ColorInt color: Int) {
        mFitsWindowLayout!!.setFitsColor(color)
    }

    fun setBackgroundColor(@ColorRes color: Int) {
        runCatching {
            // Before the root layout exists, mWindowBackground is null and the color is applied to
            // the window instead. An invalid color resource is printed rather than thrown.
            mWindowBackground?.run { setBackgroundColor(ContextCompat.getColor(this@BaseFitsActivity, color)) } ?: window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, color)))
        }.onFailure { it.printStackTrace() }
    }

    fun setBackgroundColorInt(@ColorInt color: Int) {
        runCatching {
            mWindowBackground?.run { setBackgroundColor(color) } ?: window.setBackgroundDrawable(ColorDrawable(color))
        }.onFailure { it.printStackTrace() }
    }

    fun setBackgroundResource(@DrawableRes resId: Int) {
        runCatching {
            mWindowBackground?.run { setImageResource(resId) } ?: window.setBackgroundDrawableResource(resId)
        }.onFailure { it.printStackTrace() }
    }

    // The content view is set once in onCallCreate; subclasses supply their layouts instead.
    override fun setContentView(layoutResID: Int) {
        check(!mProtectSetContent) { StringDecoder.decode("") }
        super.setContentView(layoutResID)
    }

    override fun setContentView(view: View) {
        check(!mProtectSetContent) { StringDecoder.decode("") }
        super.setContentView(view)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        check(!mProtectSetContent) { StringDecoder.decode("") }
        super.setContentView(view, params)
    }

    fun showLoading() {
        // There is no runCatching here, so a failure in show propagates to the caller.
        if (mLoadingDialog != null) return
        LoadingDialog().also {
            mLoadingDialog = it
            it.show(supportFragmentManager)
        }
    }

    fun hideLoading() {
        mLoadingDialog?.run {
            dismiss()
            mLoadingDialog = null
        }
    }
}
