/*
 * Binds the item_get_hearts layout, a CardView root holding a count text, an icon and a price
 * text. inflate builds the tree and passes its root to bind, which finds the three children by id
 * and constructs the holder. If any child is missing, bind throws NullPointerException instead of
 * returning.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

/**
 * Declared final so that it can't be inherited from.
 */
public final class ItemGetHeartsBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView heartsTv;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView priceTv;

    /**
     * Assigns the given views without checks; bind is what guarantees that none are null.
     */
    public ItemGetHeartsBinding(
            @NonNull CardView rootView, @NonNull TextView heartsTv, @NonNull ImageView icon, @NonNull TextView priceTv) {
        this.rootView = rootView;
        this.heartsTv = heartsTv;
        this.icon = icon;
        this.priceTv = priceTv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGetHeartsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGetHeartsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only to give the root layout params that fit it. Attaching happens
        // by hand and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_get_hearts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGetHeartsBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups run in order, and the first failure breaks to the throw below.
        missingId: {
            id = R.id.heartsTv;
            TextView heartsTv = rootView.findViewById(id);
            if (heartsTv == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = rootView.findViewById(id);
            if (priceTv == null) {
                break missingId;
            }

            // The root must be a CardView, or this cast throws ClassCastException.
            return new ItemGetHeartsBinding((CardView) rootView, heartsTv, icon, priceTv);
        }
        // Reached only after a break; the message is two StringDecoder results concatenated.
        String missingId = StringDecoder.decode("");
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
