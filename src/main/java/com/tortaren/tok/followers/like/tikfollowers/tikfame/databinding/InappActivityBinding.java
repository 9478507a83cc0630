/*
 * Wraps the inapp_activity layout: a back control, a RecyclerView, star and title texts, a Space
 * and a top background view under a ConstraintLayout root. bind resolves the six children by id in
 * sequence and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException at the first missing one. The inflate overloads inflate the layout
 * unattached, optionally attach it to a parent, and return the result of bind.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.TintDrawableTextView;

public final class InappActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as the app's TintDrawableTextView, so back_tv must be that class or a subclass, or
     * bind throws ClassCastException when assigning it.
     */
    @NonNull
    public final TintDrawableTextView backTv;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView starTv;

    @NonNull
    public final Space titleSpaceS;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final View topBgV;

    /**
     * Assigns the seven references with no checks; bind calls it only after every lookup has
     * succeeded.
     */
    public InappActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TintDrawableTextView backTv, @NonNull RecyclerView rv, @NonNull TextView starTv, @NonNull Space titleSpaceS,
                                @NonNull TextView titleTv,
                                @NonNull View topBgV) {
        this.rootView = rootView;
        this.backTv = backTv;
        this.rv = rv;
        this.starTv = starTv;
        this.titleSpaceS = titleSpaceS;
        this.titleTv = titleTv;
        this.topBgV = topBgV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The lookup order is back_tv, rv, star_tv, title_space_s, title_tv, top_bg_v, and it stops at
     * the first null. The Space is required as strictly as the visible views.
     */
    @NonNull
    public static InappActivityBinding bind(@NonNull View view) {
        TintDrawableTextView backTv = view.findViewById(R.id.back_tv);
        String str;

        if (backTv != null) {
            RecyclerView rv = view.findViewById(R.id.rv);

            if (rv != null) {
                TextView starTv = view.findViewById(R.id.star_tv);

                if (starTv != null) {
                    Space titleSpaceS = view.findViewById(R.id.title_space_s);

                    if (titleSpaceS != null) {
                        TextView titleTv = view.findViewById(R.id.title_tv);

                        if (titleTv != null) {
                            View topBgV = view.findViewById(R.id.top_bg_v);

                            if (topBgV != null) {
                                // Every lookup succeeded; view becomes rootView through a
                                // ConstraintLayout cast, which throws if the root has another
                                // type.
                                return new InappActivityBinding((ConstraintLayout) view, backTv, rv, starTv, titleSpaceS, titleTv, topBgV);
                            } else {
                                str = StringDecoder.decode("");
                            }
                        } else {
                            str = StringDecoder.decode("");
                        }
                    } else {
                        str = StringDecoder.decode("");
                    }
                } else {
                    str = StringDecoder.decode("");
                }
            } else {
                str = StringDecoder.decode("");
            }
        } else {
            str = StringDecoder.decode("");
        }
        // Only a failed lookup leads here; the decoded prefix and str form the message.
        throw new NullPointerException(StringDecoder.decode("").concat(str));
    }

    @NonNull
    public static InappActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static InappActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies only layout params; attachToRoot false keeps root as the inflated
        // layout's top view for bind.
        View root = layoutInflater.inflate(R.layout.inapp_activity, viewGroup, false);

        // Requires a non-null viewGroup, because addView is called on it; the one-argument
        // overload passes false and so skips this step.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
