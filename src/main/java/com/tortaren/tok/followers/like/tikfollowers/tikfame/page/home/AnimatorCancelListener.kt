/*
 * Detaches every update and lifecycle listener from the given ValueAnimator when it is cancelled,
 * so a cancelled animation stops writing to views.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class AnimatorCancelListener(private val animator: ValueAnimator) :
    AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
    }
}
