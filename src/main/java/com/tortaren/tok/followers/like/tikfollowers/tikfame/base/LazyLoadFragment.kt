/*
 * A fragment base that runs lazyInit once, on the first onResume, and records this in mInitialed.
 * The flag is not reset in onDestroyView, so a recreated view skips lazyInit.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.base

import androidx.viewbinding.ViewBinding

abstract class LazyLoadFragment<B : ViewBinding> : BaseBindingFragment<B>() {

    var mInitialed = false

    fun isInitialed() = mInitialed

    override fun onResume() {
        super.onResume()
        if (!mInitialed) {
            mInitialed = true
            lazyInit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    open fun lazyInit() {}
}
