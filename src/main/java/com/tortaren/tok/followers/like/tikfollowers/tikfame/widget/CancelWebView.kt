/*
 * A WebView that hands a cancelled gesture to the page as a finished one, so a touch stolen by a
 * parent view ends with a release instead of simply vanishing.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

import app.text.StringDecoder

/**
 * 将 ACTION_CANCEL 作为 ACTION_UP 分发给 WebView
 */
class CancelWebView : WebView {
    constructor(context: Context) : super(context) {
        StringDecoder.decode("")
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        StringDecoder.decode("")
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        StringDecoder.decode("")
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        StringDecoder.decode("")
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // obtain makes a pooled copy so the caller's event is not changed; the copy is
            // recycled after dispatch and before the result is returned.
            val eventCopy: MotionEvent = MotionEvent.obtain(event)
            eventCopy.setAction(MotionEvent.ACTION_UP)
            val result = super.dispatchTouchEvent(eventCopy)
            eventCopy.recycle()
            return result
        }
        return super.dispatchTouchEvent(event)
    }
}
