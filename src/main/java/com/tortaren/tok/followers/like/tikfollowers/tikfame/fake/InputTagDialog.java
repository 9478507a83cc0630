/*
 * Dialog fragment that asks for a line of text, opens the keyboard when shown, and reports the
 * outcome through the base class's positive or negative callback. The confirm button rejects blank
 * input with a toast. Otherwise it hides the keyboard, stores the trimmed text in mInput,
 * dismisses the dialog and fires the positive callback, so callers read getInput from within that
 * callback.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.fake;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import app.ui.toast.helper.ToastUtil;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.InputTagDialogBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.BaseCallbackDialogFragment;

public class InputTagDialog extends BaseCallbackDialogFragment {

    public InputTagDialogBinding mBinding;
    public InputMethodManager mIm;

    public String mInput;

    @Override
    public int getTheme() {
        return R.style.MaterialDialogTheme;
    }

    @Override
    public boolean shouldCancel() {
        return false;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        mBinding = InputTagDialogBinding.inflate(inflater, parent, false);
        return mBinding.getRoot();
    }

    @Override
    public void bindView(View v) {
        mIm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Posting defers the focus request and the keyboard until the view has been laid out,
        // since showSoftInput on a view that is not yet attached can have no effect.
        v.post(new Runnable() {
            @Override
            public void run() {
                mBinding.contentEt.requestFocus();
                mIm.showSoftInput(mBinding.contentEt, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        mBinding.positiveBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onPositiveClick();
            }
        });

        mBinding.negativeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onNegativeClick();
            }
        });
    }

    private void onPositiveClick() {
        // Trimmed first, so input made only of spaces counts as empty and is rejected.
        String input = mBinding.contentEt.getText().toString().trim();
        if (input.isEmpty()) {
            ToastUtil.show(R.string.content_must_be_not_empty);
            return;
        }

        mIm.hideSoftInputFromWindow(mBinding.contentEt.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        // Stored before dismiss and clickPositive so the callback sees the value; getInput returns
        // null until a valid confirm.
        mInput = input;

        dismiss();
        clickPositive();
    }

    /**
     * Leaves mInput unchanged, so a cancel reports no new text.
     */
    private void onNegativeClick() {
        mIm.hideSoftInputFromWindow(mBinding.contentEt.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);

        dismiss();
        clickNegative();
    }

    public String getInput() {
        return mInput;
    }
}
