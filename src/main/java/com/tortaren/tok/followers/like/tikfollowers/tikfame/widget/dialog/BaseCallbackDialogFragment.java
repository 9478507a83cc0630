/*
 * Holds one optional ActionCallback and forwards button presses to it: a positive press calls
 * onFinish and a negative press calls onStart, and each does nothing when no callback is set.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog;

import app.ui.dialog.ActionCallback;

public abstract class BaseCallbackDialogFragment extends BaseDialogFragment {

    public ActionCallback mCallback;

    public void setCallback(ActionCallback callback) {
        this.mCallback = callback;
    }

    public void clickPositive() {
        if (null != mCallback) {
            mCallback.onFinish();
        }
    }

    public void clickNegative() {
        if (null != mCallback) {
            mCallback.onStart();
        }
    }

}
