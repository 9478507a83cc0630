/*
 * Shows a daily reward dialog with the coin amount passed in its arguments, the current month's
 * label and the day numbers of the five days from two days ago to two days ahead. onCreate reads
 * the coins, createView inflates the binding and bindView fills it in, so bindView depends on
 * mBinding already being set. Tapping the receive button calls the optional listener and then
 * always dismisses the dialog.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.text.StringDecoder
import app.util.NumberFormatter

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.DialogDailyRewardBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.BaseDialogFragment

import java.util.Calendar

class DailyDialog : BaseDialogFragment(), View.OnClickListener {

    companion object {
        /**
         * Argument key for the coin amount; if the key is missing, onCreate reads 0.
         */
        @JvmField
        val KEY_COINS = StringDecoder.decode("")
    }

    @JvmField
    var mBinding: DialogDailyRewardBinding? = null
    @JvmField
    var mCoins: Long = 0

    interface OnReceiveClickListener {
        fun onReceive()
    }

    @JvmField
    var mOnReceiveClick: OnReceiveClickListener? = null

    /**
     * The listener is optional; onClick skips it when it is null.
     */
    fun setOnReceiveClick(mOnReceiveClick: OnReceiveClickListener?) {
        this.mOnReceiveClick = mOnReceiveClick
    }

    override fun shouldCancel(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the dialog was created without an arguments bundle.
        mCoins = arguments!!.getLong(KEY_COINS, 0)
    }

    /**
     * Maps a Calendar month constant, which is 0-based with JANUARY as 0, to a decoded label; any
     * other value falls through to the final return.
     */
    private fun getMonth(month: Int): String {
        when (month) {
            Calendar.JANUARY ->
                return StringDecoder.decode("")

            Calendar.FEBRUARY ->
                return StringDecoder.decode("")

            Calendar.MARCH ->
                return StringDecoder.decode("")

            Calendar.APRIL ->
                return StringDecoder.decode("")

            Calendar.MAY ->
                return StringDecoder.decode("")

            Calendar.JUNE ->
                return StringDecoder.decode("")

            Calendar.JULY ->
                return StringDecoder.decode("")

            Calendar.AUGUST ->
                return StringDecoder.decode("")

            Calendar.SEPTEMBER ->
                return StringDecoder.decode("")

            Calendar.OCTOBER ->
                return StringDecoder.decode("")

            Calendar.DECEMBER ->
                return StringDecoder.decode("")

            Calendar.NOVEMBER ->
                return StringDecoder.decode("")
        }

        return ""
    }

    /**
     * Adding to DATE carries across month and year boundaries; on 1 March of a non-leap year, -2
     * gives 27.
     */
    private fun roll(calendar: Calendar, count: Int) {
        calendar.add(Calendar.DATE, count)
    }

    override fun bindView(v: View?) {
        StringDecoder.decode("")

        mBinding!!.receiveBtn.setOnClickListener(this@DailyDialog)

        mBinding!!.starsTv.text = NumberFormatter.formatCompact(mCoins)

        // One Calendar is moved step by step. The month is read before any rolling, so monthTv
        // shows today's month even when the other days fall in a neighbouring month.
        val calendar = Calendar.getInstance()
        val month = calendar[Calendar.MONTH]

        mBinding!!.monthTv.text = getMonth(month)

        // Moves back two days, then forward one day at a time. On 31 March the labels read 29, 30,
        // 31, 1, 2.
        roll(calendar, -2)

        val beforeYesterday = calendar[Calendar.DAY_OF_MONTH]
        mBinding!!.beforeYesterdayTv.text = beforeYesterday.toString()
        roll(calendar, 1)

        val yesterday = calendar[Calendar.DAY_OF_MONTH]
        mBinding!!.yesterdayTv.text = yesterday.toString()
        roll(calendar, 1)

        val today = calendar[Calendar.DAY_OF_MONTH]
        mBinding!!.todayTv.text = today.toString()
        roll(calendar, 1)

        val tomorrow = calendar[Calendar.DAY_OF_MONTH]
        mBinding!!.tomorrowTv.text = tomorrow.toString()

        roll(calendar, 1)
        val afterTomorrow = calendar[Calendar.DAY_OF_MONTH]
        mBinding!!.afterTomorrowTv.text = afterTomorrow.toString()
    }

    override fun createView(layoutInflater: LayoutInflater?, container: ViewGroup?): View {
        mBinding = DialogDailyRewardBinding.inflate(layoutInflater!!, container, false)
        return mBinding!!.root
    }

    /**
     * The listener runs before dismiss, and dismiss happens whether or not a listener is set.
     */
    override fun onClick(v: View?) {
        StringDecoder.decode("")

        if (mOnReceiveClick != null) {
            mOnReceiveClick!!.onReceive()
        }

        this@DailyDialog.dismiss()
    }

    override fun getTheme(): Int {
        return R.style.dailyDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
