/*
 * A base fragment with opt-in EventBus registration and a single loading dialog. startEventBus
 * records that it registered, so onDestroy unregisters only when registration happened.
 * showLoading and hideLoading share mLoadingDialog, so at most one dialog is shown. Errors are
 * printed rather than thrown.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.base

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.LoadingDialog

import org.greenrobot.eventbus.EventBus

abstract class BaseEventFragment : Fragment() {

    var mStartEventBus = false
    var mLoadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mStartEventBus) EventBus.getDefault().unregister(this)
    }

    fun startEventBus() {
        mStartEventBus = true
        EventBus.getDefault().register(this)
    }

    fun showLoading() {
        // A second call while a dialog is already showing does nothing.
        if (mLoadingDialog != null) return
        runCatching {
            LoadingDialog().also {
                mLoadingDialog = it
                it.show(childFragmentManager)
            }
        }.onFailure { it.printStackTrace() }
    }

    fun hideLoading() {
        runCatching {
            mLoadingDialog?.let {
                it.dismiss()
                mLoadingDialog = null
            }
        }.onFailure { it.printStackTrace() }
    }
}
