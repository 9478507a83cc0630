/*
 * Shows a promo-code entry dialog whose field is pre-filled from the clipboard when the view is
 * bound. createView stores the inflated binding in mBinding, which bindView, autoFill and
 * onContinueClick all dereference, so it must run first. On continue, the entered text is trimmed
 * and either rejected with the field's hint as a toast or passed to the fragment held by the
 * listener given to setOnGetPromo.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.text.StringDecoder
import app.ui.toast.helper.ToastUtil
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.EnterInviteDialogBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.stars.PromoCodeHandler
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.BaseDialogFragment

class EnterInviteDialog : BaseDialogFragment() {

    @JvmField
    var mOnGetPromo: OnGetPromoListener? = null

    @JvmField
    var mBinding: EnterInviteDialogBinding? = null

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {

        val binding = EnterInviteDialogBinding.inflate(inflater, parent, false)
        mBinding = binding
        return binding.root
    }

    override fun shouldCancel(): Boolean {
        return false
    }

    override fun getTheme(): Int {
        return R.style.RateDialogTheme
    }

    override fun bindView(v: View) {
        mBinding!!.run {
            // Each button shares one listener class and is told apart by the int tag, 0 or 1.
            cancelBtn.setOnClickListener(EnterInviteClickListener(0, this@EnterInviteDialog))
            continueBtn.setOnClickListener(EnterInviteClickListener(1, this@EnterInviteDialog))

            autoFill()
        }

    }

    // Pre-fills the promo code from the clipboard: the first word after the marker, or the whole text if no marker.
    private fun autoFill() {
        var clipboard = BaseApplication.get<BaseApplication>()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        var target: String
        if (clipboard.text != null) {
            target = clipboard.text.toString()
        } else {
            target = ""
        }
        // A null or empty clipboard leaves the field as laid out.
        if (TextUtils.isEmpty(target)) return

        var find = StringDecoder.decode("")
        var startPos = target.indexOf(find)
        if (startPos >= 0) {
            startPos += find.length
            // Example: remainder "  ABC123 more" trims to "ABC123 more", then the space at index 6
            // cuts it to "ABC123"; with no space the whole trimmed remainder is kept.
            target = target.substring(startPos).trim { it <= ' ' }
            var spacePos = target.indexOf(" ")
            if (spacePos > 0) {
                target = target.substring(0, spacePos)
            }
        }
        mBinding!!.promoCodeTv.setText(target)
    }

    fun onContinueClick() {


        var text = mBinding!!.promoCodeTv.text

        if (text != null) {
            // Trimming drops leading and trailing spaces and control characters, since all are <=
            // ' '.
            var input = text.toString().trim { it <= ' ' }
            if (input.length == 0) {
                ToastUtil.show(mBinding!!.promoCodeTv.hint)
                return
            }


            // With no listener set, a valid code is silently ignored.
            var promo = mOnGetPromo
            if (promo != null) {
                (promo as PromoCodeHandler).fragment.checkPromoCode(input)


            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Must be set before continue is pressed for the code to reach a handler.
     */
    fun setOnGetPromo(listener: OnGetPromoListener?) {
        mOnGetPromo = listener
    }

    interface OnGetPromoListener

    fun onCancelClick() {
        dismiss()
    }
}
