/*
 * Fragment base that keeps one ViewBinding for the fragment's lifetime instead of inflating again
 * each time the view is created. The first onCreateView asks the subclass hook onInflateBinding
 * for a binding. Later calls reuse that binding and detach its root from any previous parent,
 * because a View can only have one parent.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

public abstract class BaseBindingFragment<B extends ViewBinding> extends BaseEventFragment {

    public B mBinding = null;

    @Nullable
    public View getRootView() {
        return mBinding != null ? mBinding.getRoot() : null;
    }

    public B onInflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @NonNull
    public View requireRootView() {
        if ( mBinding != null ) {
            return mBinding.getRoot();
        }
        // Thrown whenever no binding has been created yet, for example before the first
        // onCreateView.
        throw new NullPointerException(StringDecoder.decode(""));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if ( mBinding != null ) {
            ViewGroup group = (ViewGroup) mBinding.getRoot().getParent();
            if ( group != null ) {
                group.removeView( mBinding.getRoot() );
            }
        } else {
            mBinding = onInflateBinding(inflater, container);
        }

        return mBinding.getRoot();
    }
}
