/*
 * Shows a confirmation dialog with a title, a content text and two buttons, whose texts come from
 * the fragment arguments that the nested builder fills. createView sets mBinding, which bindView
 * then uses to attach both listeners and copy the texts. Each press first dismisses the dialog
 * when mDismiss is on, then goes through the base class, so positive reaches the ActionCallback's
 * onFinish and negative reaches its onStart. The dialog is not cancelable and uses the app dialog
 * theme.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.text.StringDecoder;
import app.ui.dialog.BaseDialogHolder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.TwoButtonDialogBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.BaseCallbackDialogFragment;

/**
 * 确认对话框（两个按钮）
 */
public class TwoButtonDialog extends BaseCallbackDialogFragment {

    /**
     * These are keys into the argument Bundle; bindView reads each text back under them.
     */
    public static final String KEY_TITLE = StringDecoder.decode("tb1");
    public static final String KEY_CONTENT = StringDecoder.decode("tb2");
    public static final String KEY_POSITIVE = StringDecoder.decode("tb3");
    public static final String KEY_NEGATIVE = StringDecoder.decode("tb4");

    /**
     * This is read from the arguments in bindView and stays true when the key is absent.
     */
    public boolean mDismiss = true;
    public TwoButtonDialogBinding mBinding;

    public static TwoButtonDialogBuilder builder() {
        return new TwoButtonDialogBuilder();
    }

    @Override
    public void bindView(View view) {
        Bundle args = getArguments();
        // With no arguments, no listeners are attached, so neither button reaches the callback or
        // dismisses the dialog.
        if (null == args) {
            return;
        }
        // 事件绑定
        mBinding.positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPositiveClick();
            }
        });
        mBinding.negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNegativeClick();
            }
        });

        // 数据绑定
        mBinding.titleTv.setText(args.getString(KEY_TITLE, ""));
        mBinding.contentTv.setText(args.getString(KEY_CONTENT, ""));
        mBinding.positiveBtn.setText(args.getString(KEY_POSITIVE, ""));
        mBinding.negativeBtn.setText(args.getString(KEY_NEGATIVE, ""));
        mDismiss = args.getBoolean(StringDecoder.decode("tb5"), true);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        mBinding = TwoButtonDialogBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    /**
     * Unlike OneButtonDialog, this calls dismiss before it notifies the callback.
     */
    public void onPositiveClick() {
        if (mDismiss) {
            dismiss();
        }
        clickPositive();
    }

    /**
     * This follows the same order as the positive path: dismiss first, then clickNegative, which
     * calls onStart.
     */
    public void onNegativeClick() {
        if (mDismiss) {
            dismiss();
        }
        clickNegative();
    }

    /**
     * Setters chain by returning the builder. setTextResource writes under the key built from the
     * same input as KEY_NEGATIVE, and no setter here writes the dismiss flag.
     */
    public static class TwoButtonDialogBuilder extends BaseDialogHolder<TwoButtonDialog> {

        private TwoButtonDialogBuilder() {
            super(new TwoButtonDialog());
        }

        public TwoButtonDialogBuilder setText(String text) {
            arguments.putString(StringDecoder.decode("tb2"), text);
            return this;
        }

        public TwoButtonDialogBuilder setTitleResource(int resId) {
            arguments.putString(StringDecoder.decode("tb1"), BaseApplication.get().getString(resId));
            return this;
        }

        public TwoButtonDialogBuilder setContentResource(int resId) {
            arguments.putString(StringDecoder.decode("tb2"), BaseApplication.get().getString(resId));
            return this;
        }

        public TwoButtonDialogBuilder setPositiveResource(int resId) {
            arguments.putString(StringDecoder.decode("tb3"), BaseApplication.get().getString(resId));
            return this;
        }

        public TwoButtonDialogBuilder setTextResource(int resId) {
            arguments.putString(StringDecoder.decode("tb4"), BaseApplication.get().getString(resId));
            return this;
        }
    }


    @Override
    public boolean shouldCancel() {
        return false;
    }

    @Override
    public int getTheme() {
        return R.style.AppDialog;
    }
}
