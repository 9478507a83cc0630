/*
 * Shows a dialog that reports the coins a promo code added. onCreate reads the count from the
 * fragment arguments under KEY_COINS. createView formats that count into the content text. The OK
 * button dismisses the dialog and asks HomeActivity to select tab 0.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.text.StringDecoder
import app.util.NumberFormatter
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.UsePromoSucBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.BaseDialogFragment

class UsePromoSucDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * Coin count taken from the arguments; it stays 0 if the key is absent.
     */
    private var mCoins: Long = 0

    override fun shouldCancel(): Boolean {
        return false
    }

    override fun getTheme(): Int {
        return R.style.Dialog_NoTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller must set arguments before the fragment is created, or the !! throws.
        mCoins = arguments!!.getLong(KEY_COINS, 0)
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View {
        val b = UsePromoSucBinding.inflate(inflater!!, container, false)
        b.okBtn.setOnClickListener(this)
        // formatCompact turns mCoins into the text that fills the string resource's placeholder.
        b.contentTv.text = getString(R.string.promo_code_use_success_content, NumberFormatter.formatCompact(mCoins))
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindView(v: View) {}

    override fun onClick(v: View) {
        dismiss()
        HomeActivity.postTabSelect(0)
    }

    companion object {
        /**
         * Callers must store the coin count under this key as a Long, because onCreate reads it
         * with getLong.
         */
        val KEY_COINS = StringDecoder.decode("")
    }
}
