/*
 * Wraps an inflated inner_ad layout so callers reach its ad views through typed final fields
 * instead of repeated lookups. Both inflate overloads lead into bind, which finds every child by
 * id and only then calls the constructor. The one-argument inflate passes a null parent with no
 * attachment. If any expected child is absent, bind throws NullPointerException rather than
 * returning a binding with gaps.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

/**
 * Declared final so that it can't be inherited from.
 */
public final class InnerAdBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button adCallToActionBtn;

    @NonNull
    public final TextView adDescTv;

    @NonNull
    public final ImageView adIconIv;

    @NonNull
    public final TextView adTitleTv;

    /**
     * Stores the given views with no null checks, so only bind ensures that each field really came
     * from the layout.
     */
    public InnerAdBinding(
            @NonNull ConstraintLayout rootView, @NonNull Button adCallToActionBtn, @NonNull TextView adDescTv, @NonNull ImageView adIconIv, @NonNull TextView adTitleTv) {
        this.rootView = rootView;
        this.adCallToActionBtn = adCallToActionBtn;
        this.adDescTv = adDescTv;
        this.adIconIv = adIconIv;
        this.adTitleTv = adTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InnerAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InnerAdBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout params that suit it. Inflating with
        // attach set to false returns the root itself, which is then added by hand when asked.
        // Passing true for attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.inner_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InnerAdBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives every failed lookup one exit: the first id that findViewById
        // cannot find breaks straight to the throw below, and later ids are not searched.
        missingId: {
            id = R.id.ad_callToActionBtn;
            Button adCallToActionBtn = rootView.findViewById(id);
            if (adCallToActionBtn == null) {
                break missingId;
            }

            id = R.id.ad_descTv;
            TextView adDescTv = rootView.findViewById(id);
            if (adDescTv == null) {
                break missingId;
            }

            id = R.id.ad_iconIv;
            ImageView adIconIv = rootView.findViewById(id);
            if (adIconIv == null) {
                break missingId;
            }

            id = R.id.ad_titleTv;
            TextView adTitleTv = rootView.findViewById(id);
            if (adTitleTv == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new InnerAdBinding((ConstraintLayout) rootView, adCallToActionBtn, adDescTv, adIconIv,
                    adTitleTv);
        }
        // Reached only through a break; the exception message is two StringDecoder results joined
        // together.
        String missingId = StringDecoder.decode("");
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
