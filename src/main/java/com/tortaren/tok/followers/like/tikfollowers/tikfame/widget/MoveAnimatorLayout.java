/*
 * An absolute-position container that takes no touch input and clears itself when it leaves the
 * window: each child's animation is cleared first, then every child is removed. It also stores an
 * optional animation-end listener, which this class never calls itself.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

public class MoveAnimatorLayout extends AbsoluteLayout {

    public interface OnAnimationEndListener {
        void onAnimationEnd(View view);
    }

    public OnAnimationEndListener animationEndListener;

    public MoveAnimatorLayout(Context context) {
        super(context);
    }

    public MoveAnimatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveAnimatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void removeChildView(View view) {
        removeView(view);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            getChildAt(i).clearAnimation();
        }

        removeAllViews();
    }

    public void setOnAnimationEnd(OnAnimationEndListener listener) {
        animationEndListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means neither this layout nor any of its children
        // receive touches. The events are reported as unhandled to the parent.
        return false;
    }
}
