/*
 * Shows a dialog with a title, a content text and one button, all read from the fragment arguments
 * that the nested builder fills. createView inflates the binding, and bindView then uses that
 * binding to wire the button and copy the texts. A press runs the optional OneButtonClickCallback
 * first and then closes the dialog, unless the arguments turned dismissal off. The dialog declares
 * itself not cancelable and uses the app dialog theme.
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
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.OneButtonDialogBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.BaseDialogFragment;

/**
 * 自定义对话框 1 按钮
 */
public class OneButtonDialog extends BaseDialogFragment {

    /**
     * These keys are shared by the builder, which writes the argument Bundle, and bindView, which
     * reads it back.
     */
    public static final String KEY_TITLE = StringDecoder.decode("ob1");
    public static final String KEY_CONTENT = StringDecoder.decode("ob2");
    public static final String KEY_BUTTON = StringDecoder.decode("ob3");

    /*** 区分点击事件后是否关闭对话框 */
    public boolean mDismiss = true;
    /**
     * This is set in createView and is null before then, so bindView can only work after
     * createView has run.
     */
    public OneButtonDialogBinding mBinding;
    /**
     * This is optional; when it is null, a press only dismisses the dialog, and only when mDismiss
     * is true.
     */
    public OneButtonClickCallback mOnButtonClickCallback;

    /**
     * Each call creates a new builder that wraps a fresh dialog instance.
     */
    public static OneButtonDialogBuilder builder() {
        return new OneButtonDialogBuilder();
    }

    @Override
    public void bindView(View view) {
        Bundle args = getArguments();

        // With no arguments, the method returns before attaching the listener, so the button
        // neither runs the callback nor dismisses the dialog.
        if (null == args) {
            return;
        }

        // 事件绑定
        mBinding.buttonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick();
            }
        });

        // 数据绑定
        mBinding.titleTv.setText(args.getString(KEY_TITLE, ""));
        mBinding.contentTv.setText(args.getString(KEY_CONTENT, ""));
        mBinding.buttonBtn.setText(args.getString(KEY_BUTTON, ""));
        // Dismissal stays on unless the arguments hold false under this key, and no builder setter
        // in this class writes that key.
        mDismiss = args.getBoolean(StringDecoder.decode("ob4"), true);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        mBinding = OneButtonDialogBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    public void onButtonClick() {
        if (null != mOnButtonClickCallback) {
            mOnButtonClickCallback.onClick();
        }
        // The callback runs before dismiss is called.
        if (mDismiss) {
            dismiss();
        }
    }

    public void setOnButtonClickCallback(OneButtonClickCallback callback) {
        this.mOnButtonClickCallback = callback;
    }

    /**
     * Each setter puts one string into the holder's arguments and returns the builder, so calls
     * can be chained. setText takes a literal string, while the other setters resolve a string
     * resource through the application instance.
     */
    public static class OneButtonDialogBuilder extends BaseDialogHolder<OneButtonDialog> {

        private OneButtonDialogBuilder() {
            super(new OneButtonDialog());
        }

        public OneButtonDialogBuilder setText(String text) {
            arguments.putString(StringDecoder.decode("ob2"), text);
            return this;
        }

        public OneButtonDialogBuilder setTitleResource(int resId) {
            arguments.putString(StringDecoder.decode("ob2"), BaseApplication.get().getString(resId));
            return this;
        }

        public OneButtonDialogBuilder setContentResource(int resId) {
            arguments.putString(StringDecoder.decode("ob1"), BaseApplication.get().getString(resId));
            return this;
        }

        public OneButtonDialogBuilder setTextResource(int resId) {
            arguments.putString(StringDecoder.decode("ob3"), BaseApplication.get().getString(resId));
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

    /**
     * This is called once per button press, before any dismissal. It takes no arguments.
     */
    public interface OneButtonClickCallback {

        void onClick();

    }
}
