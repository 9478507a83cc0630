/*
 * Holds typed references to the views of the home_activity layout: a root ConstraintLayout, a
 * divider, five tab text views and a ViewPager2. The static bind method looks up each child by id
 * in a fixed order and builds the binding only when all seven are found. The first view that is
 * not found ends the search with a NullPointerException. Both inflate overloads inflate the layout
 * unattached, add it to a parent on request, and then pass the new root to bind, so bindings made
 * that way go through the same checks.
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
import androidx.viewpager2.widget.ViewPager2;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.TintDrawableTextView;

public final class HomeActivityBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to ConstraintLayout, so getRoot returns the
     * layout root itself and not any parent it was later added to.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerV;

    @NonNull
    public final TextView tabBuyStars;

    @NonNull
    public final TextView tabGetFans;

    /**
     * This tab alone is typed as TintDrawableTextView, so the view with id tab_get_likes must be
     * of that class or a subclass; otherwise the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final TintDrawableTextView tabGetLikes;

    @NonNull
    public final TextView tabGetStars;

    @NonNull
    public final TextView tabMore;

    @NonNull
    public final ViewPager2 viewPager;

    public HomeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerV,
                               @NonNull TextView tabBuyStars, @NonNull TextView tabGetFans, @NonNull TintDrawableTextView tabGetLikes,
                               @NonNull TextView tabGetStars,
                               @NonNull TextView tabMore, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.dividerV = dividerV;
        this.tabBuyStars = tabBuyStars;
        this.tabGetFans = tabGetFans;
        this.tabGetLikes = tabGetLikes;
        this.tabGetStars = tabGetStars;
        this.tabMore = tabMore;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks after each lookup in the order divider_v, tab_buy_stars, tab_get_fans, tab_get_likes,
     * tab_get_stars, tab_more, view_pager. If, say, tab_get_fans is absent, the last four lookups
     * are never made. findViewById also matches the view itself and searches all of its
     * descendants, so the views need not be direct children.
     */
    @NonNull
    public static HomeActivityBinding bind(@NonNull View view) {
        View dividerV = view.findViewById(R.id.divider_v);
        // Set in every failure branch, which gives it a definite value on each path that reaches
        // the throw below.
        String str;

        if (dividerV != null) {
            TextView tabBuyStars = view.findViewById(R.id.tab_buy_stars);

            if (tabBuyStars != null) {
                TextView tabGetFans = view.findViewById(R.id.tab_get_fans);

                if (tabGetFans != null) {
                    TintDrawableTextView tabGetLikes = view.findViewById(R.id.tab_get_likes);

                    if (tabGetLikes != null) {
                        TextView tabGetStars = view.findViewById(R.id.tab_get_stars);

                        if (tabGetStars != null) {
                            TextView tabMore = view.findViewById(R.id.tab_more);

                            if (tabMore != null) {
                                ViewPager2 viewPager = view.findViewById(R.id.view_pager);

                                if (viewPager != null) {
                                    // All seven views were found; the cast requires the bound view
                                    // to be a ConstraintLayout and throws ClassCastException if it
                                    // is not.
                                    return new HomeActivityBinding((ConstraintLayout) view, dividerV, tabBuyStars, tabGetFans, tabGetLikes, tabGetStars, tabMore, viewPager);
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
        } else {
            str = StringDecoder.decode("");
        }
        // Reached only after some lookup returned null; the message joins a decoded prefix with
        // the str chosen in the failing branch.
        throw new NullPointerException(StringDecoder.decode("").concat(str));
    }

    /**
     * Passes no parent and does not attach, so the caller must place getRoot() into a view
     * hierarchy itself.
     */
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only to supply layout params; with attachToRoot false, inflate
        // returns the layout's own root and not the parent, which is the view bind has to receive.
        View root = layoutInflater.inflate(R.layout.home_activity, viewGroup, false);

        // When this is true, viewGroup must be non-null because addView is called on it; the
        // one-argument overload passes false and so never takes this branch.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
