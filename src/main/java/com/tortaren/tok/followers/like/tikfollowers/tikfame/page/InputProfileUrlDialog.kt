/*
 * Dialog that asks for a profile link, raises the keyboard when it opens and passes the trimmed
 * text on through the base class's positive callback, or closes through the negative one. Both
 * buttons share one listener class that dispatches on an action code, 0 for positive and 1 for
 * negative. The entered text is stored in input before clickPositive runs, so whoever handles that
 * callback can read it.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.InputProfileUrlDialogBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.BaseCallbackDialogFragment
import app.text.StringDecoder
import app.ui.toast.helper.ToastUtil

class InputProfileUrlDialog : BaseCallbackDialogFragment() {
  private var mIm: InputMethodManager? = null
  private var mBinding: InputProfileUrlDialogBinding? = null
  var input: String? = null
    private set

  override fun getTheme(): Int {
    return R.style.InputDialog
  }

  override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View? {
    mBinding = InputProfileUrlDialogBinding.inflate(inflater, parent, false)
    return mBinding!!.root
  }

  override fun bindView(v: View) {
    mIm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Posting defers the focus request and keyboard until after the view is laid out and attached
    // to its window.
    v.post(Runnable {
      mBinding!!.contentEt.requestFocus()
      mIm!!.showSoftInput(mBinding!!.contentEt, InputMethodManager.SHOW_IMPLICIT)
    })
    mBinding!!.positiveBtn.setOnClickListener(ButtonClickListener(0, this))
    mBinding!!.negativeBtn.setOnClickListener(ButtonClickListener(1, this))
  }

  fun onNegativeClick() {
    val contentEt = mBinding!!.contentEt
    mIm!!.hideSoftInputFromWindow(contentEt.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
    dismiss()
    clickNegative()
  }

  fun onPositiveClick() {
    val contentEt = mBinding!!.contentEt
    // The trim strips leading and trailing characters up to the space character, control
    // characters included, so input of only spaces becomes empty, shows the toast and leaves the
    // dialog open.
    val inputStr = contentEt.text.toString().trim { it <= ' ' }
    if (inputStr.isEmpty()) {
      ToastUtil.show(R.string.please_input_tiktok_link)
      return
    }
    // The keyboard is hidden before dismissing, while the field's window token is still valid.
    mIm!!.hideSoftInputFromWindow(contentEt.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
    input = inputStr
    dismiss()
    clickPositive()
  }

  override fun shouldCancel(): Boolean {
    return false
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * The target is held as Any and cast back on each click; code 0 means positive and code 1 means
   * negative.
   */
  private class ButtonClickListener(val action: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
      when (action) {
        0 -> {
          (target as InputProfileUrlDialog).onPositiveClick()
        }
        1 -> {
          (target as InputProfileUrlDialog).onNegativeClick()
        }
        else -> {
          throw NullPointerException()
        }
      }
    }
  }
}
