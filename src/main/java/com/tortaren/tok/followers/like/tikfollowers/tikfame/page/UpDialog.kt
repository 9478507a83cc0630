/*
 * Shows an update prompt whose title, content and force flag are set through newInstance and
 * stored in the fragment arguments. bindView reads them back, keeps the layout's default text
 * where a value is empty, and in forced mode swaps the OK and cancel buttons for a single force
 * button. OK opens a target chosen from TikApp.config. Cancel dismisses the dialog and then calls
 * the callback.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.util.ActionClickCallback
import app.text.StringDecoder
import app.util.device.CommonUtils

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.DlgUpBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.BaseDialogFragment

import kotlin.jvm.JvmStatic

class UpDialog : BaseDialogFragment() {

    companion object {

        /**
         * These keys come from the same decode calls newInstance uses, so bindView reads exactly
         * what newInstance wrote.
         */
        @JvmField
        val KEY_TITLE = StringDecoder.decode("hu1")
        @JvmField
        val KEY_CONTENT = StringDecoder.decode("hu2")
        @JvmField
        val KEY_BUTTON = StringDecoder.decode("hu3")

        @JvmStatic
        fun newInstance(title: String?, content: String?, button: Boolean): UpDialog {

            val args = Bundle()
            args.putString(StringDecoder.decode("hu1"), title)
            args.putString(StringDecoder.decode("hu2"), content)
            args.putBoolean(StringDecoder.decode("hu3"), button)
            val fragment = UpDialog()
            fragment.arguments = args
            return fragment
        }
    }

    var mBinding: DlgUpBinding? = null
    /**
     * Set through setBtnClick. While it is null, OK does nothing and cancel only dismisses.
     */
    var mBtnClick: ClickCallback? = null

    interface ClickCallback {

    }

    override fun shouldCancel(): Boolean {
        return false
    }

    override fun createView(inflater: LayoutInflater?, parent: ViewGroup?): View {
        mBinding = DlgUpBinding.inflate(inflater!!, parent, false)
        return mBinding!!.root
    }

    override fun getTheme(): Int {
        return R.style.AppDialog
    }

    override fun bindView(v: View?) {
        StringDecoder.decode("")
        // Arguments are asserted non-null, so the dialog must be built with newInstance.
        arguments!!.let {
            val title = it.getString(KEY_TITLE, "")
            // An empty or missing title keeps whatever text the layout defines; content below
            // works the same way.
            if (!TextUtils.isEmpty(title)) {
                mBinding!!.titleTv.text = title
            }

            val content = it.getString(KEY_CONTENT, "")
            if (!TextUtils.isEmpty(content)) {
                mBinding!!.contentTv.text = content
            }

            // Forced update: only the single confirm button is offered
            val forceUpdate = it.getBoolean(KEY_BUTTON, false)
            if (forceUpdate) {
                mBinding!!.okBtn.visibility = View.GONE
                mBinding!!.cancelBtn.visibility = View.GONE
                mBinding!!.forceOkBtn.visibility = View.VISIBLE
            }

        }
        // Both OK buttons share one handler, so forced and normal mode open the same target.
        mBinding!!.okBtn.setOnClickListener { onOkClick() }
        mBinding!!.forceOkBtn.setOnClickListener { onOkClick() }
        mBinding!!.cancelBtn.setOnClickListener { onCancelClick() }
    }

    fun onCancelClick() {
        dismiss()
        if (mBtnClick != null) {
            (mBtnClick as ActionClickCallback).action?.onStart()
        }

    }

    fun onOkClick() {
        if (mBtnClick != null) {
            val config = TikApp.config
            // The target is picked in order. If both packagename and url are empty, this app's own
            // package is opened. If only packagename is empty, url is opened. Otherwise
            // packagename wins, even when url is also set.
            if (TextUtils.isEmpty(config.packagename) && TextUtils.isEmpty(config.url)) {
                CommonUtils.openAppUrl(BaseApplication.get(), BaseApplication.get<BaseApplication>().packageName)
            } else if (TextUtils.isEmpty(config.packagename)) {
                CommonUtils.openUrl(BaseApplication.get(), config.url)
            } else {
                CommonUtils.openAppUrl(BaseApplication.get(), config.packagename)
            }

        }


    }

    fun setBtnClick(click: ClickCallback?) {
        mBtnClick = click
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
