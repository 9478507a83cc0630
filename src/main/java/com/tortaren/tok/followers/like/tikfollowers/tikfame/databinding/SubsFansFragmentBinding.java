/*
 * Binds the subs_fans_fragment layout, whose only looked-up child is the RecyclerView with id rv.
 * inflate builds the tree and passes it to bind. bind either throws NullPointerException with a
 * StringDecoder message when rv is absent, or wraps the root, cast to ConstraintLayout, together
 * with that list.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class SubsFansFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rv;

    public SubsFansFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SubsFansFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubsFansFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflated layout, not the parent, reaches bind;
        // when attachToParent is true, the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.subs_fans_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubsFansFragmentBinding bind(@NonNull View rootView) {
        RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.rv);
        // A missing rv means no binding is created, so callers never receive a null list.
        if (rv == null) {
            String detail = StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode("").concat(detail));
        }
        return new SubsFansFragmentBinding((ConstraintLayout) rootView, rv);
    }
}
