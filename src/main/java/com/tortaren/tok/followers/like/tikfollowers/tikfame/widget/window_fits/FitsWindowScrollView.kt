/*
 * A NestedScrollView that hands system-bar inset handling to a WindowInsetsHelper. It differs from
 * the other fits layouts only in draw, which cancels the scroll offset so the bar fills stay fixed
 * on screen while the content moves. Each constructor creates the helper; attaching asks for
 * insets, visibility and color changes are forwarded, and the helper's drawables are accepted for
 * invalidation.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.window_fits

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.core.widget.NestedScrollView

import app.text.StringDecoder
import app.ui.insets.WindowInsetsHelper

class FitsWindowScrollView : NestedScrollView {
    var mHelper: WindowInsetsHelper? = null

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

    private fun init(
        context: Context,
        attrs: AttributeSet?
    ) {
        // Set in every constructor, so the !! uses in draw and the other overrides rely on it.
        mHelper = WindowInsetsHelper(this)
        mHelper!!.init(context, attrs)
    }

    override fun draw(canvas: Canvas) {
        StringDecoder.decode("")
        super.draw(canvas)
        // The canvas is scrolled with the content, so shifting it by scrollY puts the helper's
        // drawing back at the visible edges: with scrollY 300, a fill drawn at y 0 lands at the
        // top of the screen, not 300 pixels above it.
        val offsetY = getScrollY()
        val saveCount = canvas.save()
        canvas.translate(0f, offsetY.toFloat())
        mHelper!!.drawFits(canvas)
        // Restoring to the saved count removes the translation, so later drawing on this canvas is
        // not offset.
        canvas.restoreToCount(saveCount)
    }

    public override fun verifyDrawable(drawable: Drawable): Boolean {
        StringDecoder.decode("")
        // Returning true for the helper's drawables lets their invalidations repaint this view.
        return mHelper!!.isOwnDrawable(drawable) || super.verifyDrawable(drawable)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Insets are requested on every attach so a reattached view gets current values.
        mHelper!!.requestInsets()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        mHelper!!.setDrawablesVisible(isVisible)
    }

    /**
     * 全面屏系统状态栏颜色
     */
    fun setFitsColor(@ColorInt color: Int) {
        mHelper!!.setBothColors(color)
    }

    /**
     * 全面屏 顶部系统状态栏颜色
     */
    fun setFitsTopColor(@ColorInt color: Int) {
        mHelper!!.setTopColor(color)
    }

    /**
     * 全面屏 底部系统导航栏颜色
     */
    fun setFitsBottomColor(@ColorInt color: Int) {
        mHelper!!.setBottomColor(color)
    }
}
