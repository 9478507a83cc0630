/*
 * Lets a view that fits system windows pad itself for the top and bottom system insets and paint
 * colored strips in those padded areas. init reads flags and colors from the view's styled
 * attributes and installs an insets listener. The listener stores the latest insets, sets the
 * padding, and passes insets on with fitted edges optionally zeroed. The host view must call
 * drawFits from its own drawing for the strips to appear, and the color setters swap drawables and
 * request a redraw. Views without fitsSystemWindows are left untouched by init and requestInsets.
 */
package app.ui.insets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.util.ObjectsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.text.StringDecoder

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R

class WindowInsetsHelper(val targetView: View) {

    init {
        StringDecoder.decode("")
    }

    // Bit 1: fit the top inset, bit 2: fit the bottom inset
    var insetFlags: Int = 0

    // Bit 1: consume the top inset, bit 2: consume the bottom inset
    var ignoreFlags: Int = 0

    var topDrawable: Drawable? = null

    var bottomDrawable: Drawable? = null

    var lastInsets: WindowInsetsCompat? = null

    fun init(context: Context, set: AttributeSet?) {
        StringDecoder.decode("")
        // Without fitsSystemWindows nothing is set up, so both flags stay 0 and drawFits draws
        // nothing.
        if (!ViewCompat.getFitsSystemWindows(targetView)) {
            return
        }

        // Lets the view's onDraw run even without a background, so the host can paint the strips.
        targetView.setWillNotDraw(false)

        val typedArray = context.obtainStyledAttributes(set, R.styleable.FitsWindowStyleable)

        insetFlags = typedArray.getInt(4, 0)
        val primary = typedArray.getColor(1, 0)
        // The top and bottom colors fall back to the primary color, which itself defaults to 0
        // when unset.
        val topColor = typedArray.getColor(3, primary)
        val bottomColor = typedArray.getColor(0, primary)
        ignoreFlags = typedArray.getInt(2, 0)

        typedArray.recycle()

        topDrawable = ColorDrawable(topColor)
        bottomDrawable = ColorDrawable(bottomColor)

        ViewCompat.setOnApplyWindowInsetsListener(targetView) { v: View, insets: WindowInsetsCompat ->
          StringDecoder.decode("")
          // Padding is recomputed only when the insets differ from the last ones seen, and left
          // and right padding are always reset to 0.
          if (!ObjectsCompat.equals(lastInsets, insets)) {
            lastInsets = insets

            val topInset = if (isTopFitted()) insets.systemWindowInsetTop else 0
            val bottomInset = if (isBottomFitted()) insets.systemWindowInsetBottom else 0

            targetView.setPadding(0, topInset, 0, bottomInset)
          }

          // An edge is zeroed for children only when it is both fitted and marked to consume. For
          // example, insetFlags 3 with ignoreFlags 1 zeroes the top and passes the bottom
          // unchanged.
          val top =
            if (isTopFitted() && ignoreFlags and 1 != 0) 0 else insets.systemWindowInsetTop
          val bottom =
            if (isBottomFitted() && ignoreFlags and 2 != 0) 0 else insets.systemWindowInsetBottom
          val replaced = insets.replaceSystemWindowInsets(
            insets.systemWindowInsetLeft,
            top,
            insets.systemWindowInsetRight,
            bottom
          )

          replaced
        }
    }

    fun requestInsets() {
        if (!ViewCompat.getFitsSystemWindows(targetView)) {
            return
        }

        ViewCompat.requestApplyInsets(targetView)
    }

    fun drawFits(canvas: Canvas?) {
        topDrawable?.run {
            if (isTopFitted()) {
                // The strip spans the full width and the height of the top padding that the
                // listener set from the inset.
                setBounds(0, 0, targetView.width, targetView.paddingTop)
                draw(canvas!!)
            }
        }

        bottomDrawable?.run {
            if (isBottomFitted()) {
                setBounds(
                    0,
                    targetView.height - targetView.paddingBottom,
                    targetView.width,
                    targetView.height
                )
                draw(canvas!!)
            }
        }
    }

    fun setTopColor(@ColorInt color: Int) {
        topDrawable = ColorDrawable(color)
        targetView.postInvalidate()
    }

    fun setBottomColor(@ColorInt color: Int) {
        bottomDrawable = ColorDrawable(color)
        targetView.postInvalidate()
    }

    fun setBothColors(@ColorInt color: Int) {
        topDrawable = ColorDrawable(color)
        bottomDrawable = ColorDrawable(color)
        targetView.postInvalidate()
    }

    fun setDrawablesVisible(visible: Boolean) {
        topDrawable?.setVisible(visible, false)
        bottomDrawable?.setVisible(visible, false)
    }

    fun isTopFitted(): Boolean = insetFlags and 1 != 0

    fun isBottomFitted(): Boolean = insetFlags and 2 != 0

    fun isOwnDrawable(drawable: Drawable): Boolean {
        StringDecoder.decode("")
        return drawable === topDrawable || drawable === bottomDrawable
    }

}
