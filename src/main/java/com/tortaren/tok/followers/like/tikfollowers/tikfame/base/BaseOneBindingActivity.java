/*
 * Activity base in which subclasses can supply a ViewBinding for either of BaseFitsActivity's two
 * content layouts. When a subclass's binding hook returns a binding, that binding is stored in
 * mBinding and its root becomes the content. When the hook returns null, the superclass layout is
 * used and mBinding keeps whatever value it had. dealStarter prepares an intent for launching from
 * any context.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * 抽象一个ActivityBinding
 */
public abstract class BaseOneBindingActivity<B extends ViewBinding> extends BaseFitsActivity {

    public B mBinding = null;

    /**
     * Only changes the intent and does not launch it: a non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity, while an Activity context leaves the intent
     * unchanged.
     */
    public static void dealStarter(final Context context, final Intent intent) {
        if ( context instanceof Activity ) {

        } else {
            intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        }
    }

    @Override
    public View fitsContentLayout(LayoutInflater inflater, ViewGroup parent) {
        final B binding = fitsContentBinding( inflater, parent );
        if ( binding != null ) {
            mBinding = binding;
            return mBinding.getRoot();
        } else {
            return super.fitsContentLayout( inflater, parent );
        }
    }

    @Override
    public View fullContentLayout(LayoutInflater inflater, ViewGroup parent) {
        final B binding = fullContentBinding( inflater, parent );
        if ( binding != null ) {
            mBinding = binding;
            return mBinding.getRoot();
        } else {
            return super.fullContentLayout( inflater, parent );
        }
    }

    /**
     * Default null, which makes fitsContentLayout fall back to the superclass layout;
     * fullContentBinding below plays the same role for fullContentLayout.
     */
    public B fitsContentBinding( LayoutInflater inflater, ViewGroup parent ) {
        return null;
    }

    public B fullContentBinding( LayoutInflater inflater, ViewGroup parent ) {
        return null;
    }
}
