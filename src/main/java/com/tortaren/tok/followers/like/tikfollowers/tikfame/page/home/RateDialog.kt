/*
 * A dialog fragment with a single OK button. createView inflates the layout binding, and bindView
 * sets this fragment as the button's click handler. A click calls openAppUrl with this app's
 * package name, tells the optional OkClickListener, then dismisses the dialog.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.Rate5DialogBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.BaseDialogFragment

class RateDialog : BaseDialogFragment(), View.OnClickListener {

    interface OkClickListener {
        fun onOkClick()
    }

    /**
     * Set in createView and read with !! in bindView, so bindView must run after createView.
     */
    private var binding: Rate5DialogBinding? = null
    /**
     * Optional callback; while it is null, a click only opens the URL and dismisses.
     */
    private var mOnOkClick: OkClickListener? = null

    override fun shouldCancel() = false

    override fun getTheme() = R.style.Dialog_NoTitle

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View {
        binding = Rate5DialogBinding.inflate(inflater!!, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindView(v: View) {
        binding!!.okBtn.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        app.util.device.CommonUtils.openAppUrl(BaseApplication.get(), (BaseApplication.get() as TikApp).packageName)
        if (mOnOkClick != null) {
            // The listener runs after openAppUrl and before dismiss.
            mOnOkClick!!.onOkClick()
        }
        dismiss()
    }

    fun setOnOkClick(listener: OkClickListener?) {
        mOnOkClick = listener
    }

}
