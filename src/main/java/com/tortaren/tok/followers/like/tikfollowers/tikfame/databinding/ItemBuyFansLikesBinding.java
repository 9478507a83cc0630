/*
 * Holds typed references to the views of the item_buy_fans_likes layout, whose ConstraintLayout
 * root contains icons, count and price texts, a savings label, a clickable price container and a
 * top divider. The layout is turned into a view tree by inflate or supplied already built, and in
 * both cases bind resolves its eight children before the constructor runs. A missing child makes
 * bind throw NullPointerException, so each field of a returned binding is set.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public final class ItemBuyFansLikesBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView coinIv;

    @NonNull
    public final TextView countSuffix;

    @NonNull
    public final TextView fansTv;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout priceBtn;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView saveTv;

    @NonNull
    public final View topDiv;

    /**
     * Keeps the references exactly as passed. Nothing beyond bind checks for null views or ties
     * them to one root.
     */
    public ItemBuyFansLikesBinding(
            @NonNull ConstraintLayout rootView, @NonNull ImageView coinIv, @NonNull TextView countSuffix, @NonNull TextView fansTv, @NonNull ImageView icon,
            @NonNull LinearLayout priceBtn, @NonNull TextView priceTv, @NonNull TextView saveTv, @NonNull View topDiv) {
        this.rootView = rootView;
        this.coinIv = coinIv;
        this.countSuffix = countSuffix;
        this.fansTv = fansTv;
        this.icon = icon;
        this.priceBtn = priceBtn;
        this.priceTv = priceTv;
        this.saveTv = saveTv;
        this.topDiv = topDiv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBuyFansLikesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBuyFansLikesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params. The root is added to the parent afterwards,
        // and only on request, so the root view is what bind receives. attachToParent set to true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_buy_fans_likes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBuyFansLikesBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup shares this single break target, so the first absent id ends the search.
        // With coinIv and countSuffix present but fansTv missing, bind stops on the third of eight
        // lookups.
        missingId: {
            id = R.id.coinIv;
            ImageView coinIv = rootView.findViewById(id);
            if (coinIv == null) {
                break missingId;
            }

            id = R.id.countSuffix;
            TextView countSuffix = rootView.findViewById(id);
            if (countSuffix == null) {
                break missingId;
            }

            id = R.id.fansTv;
            TextView fansTv = rootView.findViewById(id);
            if (fansTv == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.priceBtn;
            // The assignment from the generic findViewById casts to LinearLayout. If the layout
            // gives this id to a different widget, a ClassCastException is thrown here instead of
            // the break.
            LinearLayout priceBtn = rootView.findViewById(id);
            if (priceBtn == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = rootView.findViewById(id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.saveTv;
            TextView saveTv = rootView.findViewById(id);
            if (saveTv == null) {
                break missingId;
            }

            id = R.id.topDiv;
            // Typed as plain View, so this divider id matches a view of any class.
            View topDiv = rootView.findViewById(id);
            if (topDiv == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new ItemBuyFansLikesBinding((ConstraintLayout) rootView, coinIv, countSuffix, fansTv, icon,
                    priceBtn, priceTv, saveTv, topDiv);
        }
        // Only the break path reaches this throw; its message is two StringDecoder results joined
        // together.
        String missingId = StringDecoder.decode("");
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
