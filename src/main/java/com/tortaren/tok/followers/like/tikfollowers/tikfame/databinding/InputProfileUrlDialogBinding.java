/*
 * Gives typed access to the views of the input_profile_url_dialog layout, a FrameLayout root
 * holding an editable field, text labels, two separator views and two clickable text views.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which looks up all seven children in a fixed
 * order before constructing the holder. A missing child stops the lookup at that point and raises
 * NullPointerException, so a returned binding has every field set.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

/**
 * Declared final so that it can't be inherited from.
 */
public final class InputProfileUrlDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EditText contentEt;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final View divider2V;

    @NonNull
    public final View divider3V;

    @NonNull
    public final TextView negativeBtn;

    @NonNull
    public final TextView positiveBtn;

    @NonNull
    public final TextView titleTv;

    /**
     * Assigns references only; nothing here checks that the views belong to the same layout, which
     * bind ensures by finding them all under one root.
     */
    public InputProfileUrlDialogBinding(
            @NonNull FrameLayout rootView, @NonNull EditText contentEt, @NonNull TextView contentTv, @NonNull View divider2V, @NonNull View divider3V, @NonNull TextView negativeBtn,
            @NonNull TextView positiveBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contentEt = contentEt;
        this.contentTv = contentTv;
        this.divider2V = divider2V;
        this.divider3V = divider3V;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputProfileUrlDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputProfileUrlDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives the parent only to build fitting layout params. Attachment is done
        // separately so that the inflated root, not the parent, is what bind receives. Setting
        // attachToParent to true requires a non-null parent.
        View root = inflater.inflate(R.layout.input_profile_url_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputProfileUrlDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below and stop at the first miss. For example, a layout with
        // contentEt and contentTv but no divider2V breaks on the third lookup, and the last four
        // ids are never searched.
        missingId: {
            id = R.id.contentEt;
            EditText contentEt = rootView.findViewById(id);
            if (contentEt == null) {
                break missingId;
            }

            id = R.id.contentTv;
            TextView contentTv = rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.divider2V;
            // The separators are typed as plain View, so any view class carrying this id is
            // accepted without a cast failure.
            View divider2V = rootView.findViewById(id);
            if (divider2V == null) {
                break missingId;
            }

            id = R.id.divider3V;
            View divider3V = rootView.findViewById(id);
            if (divider3V == null) {
                break missingId;
            }

            id = R.id.negativeBtn;
            TextView negativeBtn = rootView.findViewById(id);
            if (negativeBtn == null) {
                break missingId;
            }

            id = R.id.positiveBtn;
            TextView positiveBtn = rootView.findViewById(id);
            if (positiveBtn == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // Casting to FrameLayout means a layout whose root is another ViewGroup throws
            // ClassCastException here, even when all children were found.
            return new InputProfileUrlDialogBinding((FrameLayout) rootView, contentEt, contentTv, divider2V,
                    divider3V, negativeBtn, positiveBtn, titleTv);
        }
        // Only the break path reaches this throw; the message is built by concatenating two
        // StringDecoder results.
        String missingId = StringDecoder.decode("");
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
