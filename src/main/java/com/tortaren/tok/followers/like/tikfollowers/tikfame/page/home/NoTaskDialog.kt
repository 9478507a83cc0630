/*
 * Shows a dialog with one button that calls an optional GoToBuyListener and then dismisses itself.
 * setGoToBuy stores that listener, and if none is stored the click only dismisses. createView
 * keeps the binding that bindView later uses to make this dialog the button's click listener, so
 * createView must run before bindView.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.text.StringDecoder
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.NoTaskDialogBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.BaseDialogFragment

class NoTaskDialog : BaseDialogFragment(), View.OnClickListener {
    private var mBinding: NoTaskDialogBinding? = null

    private var mGoToBuy: GoToBuyListener? = null
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return R.style.NormalDialog
    }

    override fun shouldCancel(): Boolean {
        return false
    }

    override fun bindView(v: View) {
        StringDecoder.decode("")
        val binding = mBinding
        binding!!.goBtn.setOnClickListener(this)
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val binding = NoTaskDialogBinding.inflate(inflater, parent, false)
        mBinding = binding
        return binding.root
    }

    /**
     * The listener is called before dismiss, and dismiss runs whether a listener is set or not.
     */
    override fun onClick(v: View) {
        StringDecoder.decode("")
        if (mGoToBuy != null) {
            mGoToBuy!!.onGoToBuy()
        }
        dismiss()
    }

    fun setGoToBuy(goToBuy: GoToBuyListener?) {
        mGoToBuy = goToBuy
    }

    /**
     * TaskGoToBuyListener implements this by asking the home screen to select tab 2.
     */
    interface GoToBuyListener {
        fun onGoToBuy()
    }
}
