/*
 * Shows a success dialog after a like order, and its subtitle depends on a flag given to
 * newInstance. The flag is written into the argument bundle and read back into mFollow in
 * onCreate. createView then uses it to choose between the follow and the plain subtitle string.
 * The OK button only dismisses the dialog.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.text.StringDecoder
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.BuyLikeSucBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.BaseDialogFragment

class BuyLikeSucDialog : BaseDialogFragment(), View.OnClickListener {
    companion object {
        /**
         * Use this factory instead of the constructor, because onCreate reads arguments with !!
         * and throws if they were never set; keeping the flag in arguments also lets it survive
         * fragment re-creation.
         */
        fun newInstance(follow: Boolean): BuyLikeSucDialog {
            val args = Bundle()
            args.putBoolean(StringDecoder.decode(""), follow)
            val fragment = BuyLikeSucDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * False unless the argument bundle carries true; it decides which subtitle createView shows.
     */
    private var mFollow = false

    override fun shouldCancel(): Boolean {
        return false
    }

    override fun getTheme(): Int {
        return R.style.Dialog_NoTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFollow = arguments!!.getBoolean(StringDecoder.decode(""), false)
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View {
        val b = BuyLikeSucBinding.inflate(inflater!!, container, false)
        b.okBtn.setOnClickListener(this)
        // For example, newInstance(true) shows the follow variant of the subtitle, and
        // newInstance(false) shows the plain one.
        if (mFollow) {
            b.subtitleTv.setText(R.string.orders_like_success_subtitle_follow)
        } else {
            b.subtitleTv.setText(R.string.orders_like_success_subtitle)
        }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindView(v: View) {}
    override fun onClick(v: View) {
        dismiss()
    }
}
