/*
 * Binds the item_inapp_coins layout, a ConstraintLayout root holding two text views for the coin
 * amount and the price. Both inflate overloads end in bind, which finds the two children by id and
 * builds the holder. If either child is missing, bind throws NullPointerException.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ItemInappCoinsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView coinsGetTv;

    @NonNull
    public final TextView priceTv;

    public ItemInappCoinsBinding(
            @NonNull ConstraintLayout rootView, @NonNull TextView coinsGetTv, @NonNull TextView priceTv) {
        this.rootView = rootView;
        this.coinsGetTv = coinsGetTv;
        this.priceTv = priceTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInappCoinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInappCoinsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives the root its layout params. The root is attached separately, and only
        // when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_inapp_coins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInappCoinsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The layout id coins_getTv fills the coinsGetTv field. If this lookup fails, the
            // priceTv lookup is skipped.
            id = R.id.coins_getTv;
            TextView coinsGetTv = rootView.findViewById(id);
            if (coinsGetTv == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = rootView.findViewById(id);
            if (priceTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemInappCoinsBinding((ConstraintLayout) rootView, coinsGetTv, priceTv);
        }
        // Only the break path reaches this throw; the message joins two StringDecoder results.
        String missingId = StringDecoder.decode("");
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
