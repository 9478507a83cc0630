/*
 * Wraps an inflated tab_get_stars layout, holding its root and twelve children as final fields,
 * among them a MoveAnimatorLayout from this app's widget package, a FrameLayout, a LinearLayout, a
 * Space and a plain View. Either inflate overload builds the tree, optionally adds it to a parent,
 * and delegates to bind. bind resolves each id in a fixed nested order and constructs the binding
 * only when all are present. If any id is missing, the matching else branch chooses a detail
 * string, and bind throws NullPointerException with a StringDecoder prefix joined to that detail.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.MoveAnimatorLayout;

/**
 * All fields are final and assigned once; the binding keeps no state beyond these view references.
 */
public final class TabGetStarsBinding implements ViewBinding {
    /**
     * Typed as the app's MoveAnimatorLayout, so the layout element with id abs_al must be that
     * class or a subclass for bind's cast to succeed.
     */
    @NonNull
    public final MoveAnimatorLayout absAl;
    @NonNull
    public final FrameLayout adContainerFl;
    @NonNull
    public final LinearLayout failLayout;
    @NonNull
    public final TextView followBtn;
    @NonNull
    public final TextView helpTv;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView skipBtn;
    @NonNull
    public final TextView starTv;
    @NonNull
    public final Space titleSpaceS;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final View topDividerV;
    @NonNull
    public final ImageView userCoverIv;
    @NonNull
    public final TextView warningTv;

    /**
     * Parameter order is root first, then bind's lookup order. With seven TextView parameters,
     * swapped arguments compile but mislabel the fields.
     */
    public TabGetStarsBinding(@NonNull ConstraintLayout rootView, @NonNull MoveAnimatorLayout absAl, @NonNull FrameLayout adContainerFl, @NonNull LinearLayout failLayout, @NonNull TextView followBtn, @NonNull TextView helpTv, @NonNull TextView skipBtn, @NonNull TextView starTv, @NonNull Space titleSpaceS, @NonNull TextView titleTv, @NonNull View topDividerV, @NonNull ImageView userCoverIv, @NonNull TextView warningTv) {
        this.rootView = rootView;
        this.absAl = absAl;
        this.adContainerFl = adContainerFl;
        this.failLayout = failLayout;
        this.followBtn = followBtn;
        this.helpTv = helpTv;
        this.skipBtn = skipBtn;
        this.starTv = starTv;
        this.titleSpaceS = titleSpaceS;
        this.titleTv = titleTv;
        this.topDividerV = topDividerV;
        this.userCoverIv = userCoverIv;
        this.warningTv = warningTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TabGetStarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabGetStarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the layout itself rather than the parent; a later
        // addView attaches it when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.tab_get_stars, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first failing lookup decides detail, and later ids are not searched; a class mismatch on
     * any cast fails with ClassCastException instead.
     */
    @NonNull
    public static TabGetStarsBinding bind(@NonNull View rootView) {
        // The custom widget is looked up first, so a layout lacking abs_al fails before any
        // standard view is checked.
        MoveAnimatorLayout absAl = (MoveAnimatorLayout) rootView.findViewById(R.id.abs_al);
        String detail;
        if (absAl != null) {
            FrameLayout adContainerFl = (FrameLayout) rootView.findViewById(R.id.ad_container_fl);
            if (adContainerFl != null) {
                LinearLayout failLayout = (LinearLayout) rootView.findViewById(R.id.fail_layout);
                if (failLayout != null) {
                    TextView followBtn = (TextView) rootView.findViewById(R.id.follow_btn);
                    if (followBtn != null) {
                        TextView helpTv = (TextView) rootView.findViewById(R.id.help_tv);
                        if (helpTv != null) {
                            TextView skipBtn = (TextView) rootView.findViewById(R.id.skip_btn);
                            if (skipBtn != null) {
                                TextView starTv = (TextView) rootView.findViewById(R.id.star_tv);
                                if (starTv != null) {
                                    Space titleSpaceS = (Space) rootView.findViewById(R.id.title_space_s);
                                    if (titleSpaceS != null) {
                                        TextView titleTv = (TextView) rootView.findViewById(R.id.title_tv);
                                        if (titleTv != null) {
                                            // No cast is needed here because the field is a plain
                                            // View, so any element with id top_divider_v passes.
                                            View topDividerV = rootView.findViewById(R.id.top_divider_v);
                                            if (topDividerV != null) {
                                                ImageView userCoverIv = (ImageView) rootView.findViewById(R.id.user_cover_iv);
                                                if (userCoverIv != null) {
                                                    TextView warningTv = (TextView) rootView.findViewById(R.id.warning_tv);
                                                    if (warningTv != null) {
                                                        // Built only after all twelve lookups returned
                                                        // non-null; the root's cast to ConstraintLayout
                                                        // happens here.
                                                        return new TabGetStarsBinding((ConstraintLayout) rootView, absAl, adContainerFl, failLayout, followBtn, helpTv, skipBtn, starTv, titleSpaceS, titleTv, topDividerV, userCoverIv, warningTv);
                                                    }
                                                    detail = StringDecoder.decode("");
                                                } else {
                                                    detail = StringDecoder.decode("");
                                                }
                                            } else {
                                                detail = StringDecoder.decode("");
                                            }
                                        } else {
                                            detail = StringDecoder.decode("");
                                        }
                                    } else {
                                        detail = StringDecoder.decode("");
                                    }
                                } else {
                                    detail = StringDecoder.decode("");
                                }
                            } else {
                                detail = StringDecoder.decode("");
                            }
                        } else {
                            detail = StringDecoder.decode("");
                        }
                    } else {
                        detail = StringDecoder.decode("");
                    }
                } else {
                    detail = StringDecoder.decode("");
                }
            } else {
                detail = StringDecoder.decode("");
            }
        } else {
            detail = StringDecoder.decode("");
        }
        // Throwing rather than returning null matches bind's @NonNull declaration; detail marks
        // which lookup's branch failed.
        throw new NullPointerException(StringDecoder.decode("").concat(detail));
    }
}
