/*
 * Pairs a dialog fragment with an argument Bundle that callers fill before show attaches the
 * Bundle to the fragment and displays it through the given FragmentManager.
 */
package app.ui.dialog

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import app.text.StringDecoder

import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.BaseDialogFragment

import kotlin.jvm.JvmField

abstract class BaseDialogHolder<T : BaseDialogFragment>(
    @JvmField var fragment: T?
) {

    companion object {
        init {
            StringDecoder.decode("")
        }
    }

    @JvmField
    var arguments = Bundle()

    @JvmField
    val args: Bundle = arguments

    /**
     * This is evaluated at construction, so a null fragment throws here. args and arguments start
     * as the same Bundle, but reassigning arguments later leaves args pointing at the old one.
     */
    @JvmField
    val dialog: T = fragment!!

    fun show(fm: FragmentManager) {
        fragment!!.arguments = arguments
        fragment!!.show(fm)
    }

}
