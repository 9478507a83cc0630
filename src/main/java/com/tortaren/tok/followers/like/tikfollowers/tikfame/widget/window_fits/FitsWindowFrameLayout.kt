/*
 * A FrameLayout that hands system-bar inset handling and drawing to a WindowInsetsHelper, which
 * each constructor creates through init. Drawing, drawable checks, the inset request on attach and
 * visibility changes all go to the helper, and the color setters forward to it.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.window_fits

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorInt

import app.text.StringDecoder
import app.ui.insets.WindowInsetsHelper

class FitsWindowFrameLayout : FrameLayout {
    var fitsHelper: WindowInsetsHelper? = null

    constructor(context: Context) : super(context) {
        StringDecoder.decode("")
        init(context, null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        StringDecoder.decode("")
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        StringDecoder.decode("")
        init(context, attrs)
    }

    /**
     * Unlike the other fits layouts, this is public, and calling it again replaces fitsHelper with
     * a new instance, losing the colors set on the old one.
     */
    fun init(
        context: Context,
        attrs: AttributeSet?
    ) {
        fitsHelper = WindowInsetsHelper(this)
        fitsHelper!!.init(context, attrs)
    }

    override fun draw(canvas: Canvas) {
        StringDecoder.decode("")
        super.draw(canvas)
        // Painted after super.draw so the fills sit above the children.
        fitsHelper!!.drawFits(canvas)
    }

    public override fun verifyDrawable(drawable: Drawable): Boolean {
        StringDecoder.decode("")
        // Returning true for the helper's own drawables lets their invalidations trigger a redraw
        // of this layout.
        return fitsHelper!!.isOwnDrawable(drawable) || super.verifyDrawable(drawable)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Asks for insets each time the view is attached, so a reattached layout is laid out with
        // current values.
        fitsHelper!!.requestInsets()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Forwarded so the helper's drawables follow the view's aggregated visibility, including
        // when a parent is hidden.
        fitsHelper!!.setDrawablesVisible(isVisible)
    }

    /**
     * 全面屏系统状态栏颜色
     */
    fun setFitsColor(@ColorInt color: Int) {
        fitsHelper!!.setBothColors(color)
    }

    /**
     * 全面屏 顶部系统状态栏颜色
     */
    fun setFitsTopColor(@ColorInt color: Int) {
        fitsHelper!!.setTopColor(color)
    }

    /**
     * 全面屏 底部系统导航栏颜色
     */
    fun setFitsBottomColor(@ColorInt color: Int) {
        fitsHelper!!.setBottomColor(color)
    }
}
