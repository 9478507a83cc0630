/*
 * Shows a dialog telling the user how many followers were added, with that number highlighted, and
 * offers buttons to close it or to rate the app. showUp puts the count into the arguments under
 * the same key that bindView reads it back from. createView inflates the binding, and bindView
 * then fills it in. bindView compares two stored preference counters to choose which buttons show.
 * Each button gets a ButtonClickListener whose index decides between onOkClick and onRateClick.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.up

import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import app.text.StringDecoder
import app.analytics.Analytics
import app.util.NumberFormatter
import app.util.device.CommonUtils
import com.blankj.utilcode.util.SizeUtils
import app.core.AppSingleton
import app.core.ConfigKeys

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.FansUpDialogBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.BaseCallbackDialogFragment

import kotlin.jvm.JvmStatic

/**
 *粉丝上涨
 */
class FansUpDialog : BaseCallbackDialogFragment() {

    var mBinding: FansUpDialogBinding? = null

    override fun bindView(view: View) {
        StringDecoder.decode("")
        val sf = AppSingleton.getInstance()
        val context = requireContext()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        val countOnSessionStart =
            prefs.getInt(ConfigKeys.keyOne, 0)
        val sessionsUntilEvents =
            prefs.getInt(ConfigKeys.keyTwo, 2)

        // Switches to the single large OK button once the keyTwo count (default 2) is at or below
        // the keyOne count (default 0). With both defaults, 2 <= 0 is false, so the layout's own
        // visibilities stay.
        if (sessionsUntilEvents <= countOnSessionStart) {
            mBinding!!.largeOkBtn.visibility = View.VISIBLE
            mBinding!!.okBtn.visibility = View.GONE
            mBinding!!.rateBtn.visibility = View.GONE
        }

        // Reads back the count under the key used by showUp, defaulting to 0, and formats it
        // compactly.
        val followers =
            NumberFormatter.formatCompact(arguments!!.getLong(StringDecoder.decode(""), 0L))
        val hasAdd = getString(R.string.fans_hasadd, followers)
        val ss = SpannableString(hasAdd)
        // Finds the formatted number inside the localized sentence, so the spans cover exactly it.
        // For example, with followers "1.2K" found at index 10, both spans run from 10 to 14.
        val index = hasAdd.indexOf(followers!!)
        ss.setSpan(
            ForegroundColorSpan(-835530),
            index,
            index + followers.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second span enlarges the same range to 20dp on top of the colour span.
        ss.setSpan(
            AbsoluteSizeSpan(SizeUtils.dp2px(20f)),
            index,
            index + followers.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding!!.hasAddTv.setText(ss)
        Analytics.logFansUpShown()
        // Indexes 0 and 1 both just dismiss; index 2 also opens the app's own page by package
        // name.
        mBinding!!.okBtn.setOnClickListener(ButtonClickListener(0, this))
        mBinding!!.largeOkBtn.setOnClickListener(ButtonClickListener(1, this))
        mBinding!!.rateBtn.setOnClickListener(ButtonClickListener(2, this))
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View {
        val binding = FansUpDialogBinding.inflate(inflater!!, container, false)
        mBinding = binding
        return binding.root
    }

    fun onOkClick() {
        dismiss()
    }

    fun onRateClick() {
        // The dialog is dismissed first, then the store page for this package is opened.
        dismiss()
        val context = requireContext()
        CommonUtils.openAppUrl(context, requireContext().packageName)
    }

    override fun getTheme(): Int {
        return R.style.LooperAnimDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun showUp(manager: FragmentManager, followers: Long) {
            val args = Bundle()
            args.putLong(StringDecoder.decode(""), followers)
            FansUpDialog().apply {
                arguments = args
                show(manager)
            }
        }
    }

    /**
     * The target is typed as Any and cast on each click, and any index other than 0 to 2 throws.
     */
    private class ButtonClickListener(private val index: Int, private val target: Any) : View.OnClickListener {

        override fun onClick(view: View) {

            when (index) {
                0 -> {
                    (target as FansUpDialog).onOkClick()
                }
                1 -> (target as FansUpDialog).onOkClick()
                2 -> (target as FansUpDialog).onRateClick()
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

}
