/*
 * Base for dialogs whose subclasses build their view in createView and wire it in bindView, which
 * are called from onCreateView and onViewCreated in that order. The no-title style, the theme from
 * getTheme and cancelability from shouldCancel are applied once in onCreate. An optional listener
 * hears every dismissal.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog base: subclasses create and bind their view, and give the theme and whether it cancels.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public interface OnDismissListener {
        default void onDismiss() {
        }
    }

    /**
     * Not saved in the fragment's state, so a dialog recreated by the system has no listener until
     * one is set again.
     */
    public OnDismissListener mOnDismissListener;

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void bindView(View view);

    public boolean shouldCancel() {
        return true;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /**
     * The class name serves as the fragment tag, so two shows of the same dialog type share one
     * tag.
     */
    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTheme is read here, so a subclass overriding it picks the dialog theme. setCancelable
        // takes shouldCancel once, so later changes to its answer have no effect.
        setStyle(STYLE_NO_TITLE, getTheme());
        setCancelable(shouldCancel());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the framework's own dismissal handling; when the listener is null, nobody is
        // told.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }
}
