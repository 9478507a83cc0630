/*
 * Wraps an inflated subs_fans_activity layout so callers reach its root and each child view
 * through final fields instead of repeated id lookups. Both inflate overloads lead into bind:
 * inflate builds the view tree, may add it to a parent, and hands the root to bind. bind resolves
 * every child by id and passes the results to the constructor. It returns a binding only when all
 * fifteen child ids are found under the root; otherwise it throws NullPointerException with a
 * message built through StringDecoder, so a half-filled binding is never handed out. The instance
 * holds no other state, and its fields never change after construction.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

/**
 * Each field is final and set once by the constructor; bind is the only code here that creates
 * instances after checking every lookup.
 */
public final class SubsFansActivityBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot; bind casts the view it was given to
     * ConstraintLayout only after every child lookup has succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView dot;
    @NonNull
    public final TextView fansCountTv;
    @NonNull
    public final ImageView fansIv;
    @NonNull
    public final ImageView googleIcon;
    @NonNull
    public final TextView payBtn;
    @NonNull
    public final ConstraintLayout payWithGoogle;
    @NonNull
    public final TextView perDayTv;
    @NonNull
    public final View privilegeBg;
    @NonNull
    public final ImageView secureShield;
    @NonNull
    public final TextView sevenDay;
    @NonNull
    public final TextView subsDescTv;
    @NonNull
    public final TextView tipsTv;
    @NonNull
    public final View titleBg;

    /**
     * Stores the references exactly as passed, without null checks. Arguments follow a fixed
     * positional order, and several share a type (ImageView, TextView, View), so swapped arguments
     * still compile and silently point fields at the wrong views.
     */
    public SubsFansActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv, @NonNull View divider, @NonNull ImageView dot, @NonNull TextView fansCountTv, @NonNull ImageView fansIv, @NonNull ImageView googleIcon, @NonNull TextView payBtn, @NonNull ConstraintLayout payWithGoogle, @NonNull TextView perDayTv, @NonNull View privilegeBg, @NonNull ImageView secureShield, @NonNull TextView sevenDay, @NonNull TextView subsDescTv, @NonNull TextView tipsTv, @NonNull View titleBg) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.divider = divider;
        this.dot = dot;
        this.fansCountTv = fansCountTv;
        this.fansIv = fansIv;
        this.googleIcon = googleIcon;
        this.payBtn = payBtn;
        this.payWithGoogle = payWithGoogle;
        this.perDayTv = perDayTv;
        this.privilegeBg = privilegeBg;
        this.secureShield = secureShield;
        this.sevenDay = sevenDay;
        this.subsDescTv = subsDescTv;
        this.tipsTv = tipsTv;
        this.titleBg = titleBg;
    }

    /**
     * Satisfies ViewBinding; the narrowed ConstraintLayout return type lets callers use
     * layout-specific methods without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent and no attachment, so the returned root has no parent and the caller must
     * place getRoot() into a hierarchy itself.
     */
    @NonNull
    public static SubsFansActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubsFansActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. With true, LayoutInflater returns
        // the parent rather than the inflated layout, and bind would then search the wrong root;
        // the parent still supplies layout params here.
        View root = inflater.inflate(R.layout.subs_fans_activity, parent, false);
        // When attachToParent is true, parent must be a non-null ViewGroup, because the root is
        // added to it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves child ids in a fixed order, nesting each lookup under the previous one's null
     * check, so the first missing id decides which branch sets detail. The casts assume the layout
     * declares each id with the matching view class; a mismatch throws ClassCastException rather
     * than NullPointerException.
     */
    @NonNull
    public static SubsFansActivityBinding bind(@NonNull View rootView) {
        ImageView backIv = (ImageView) rootView.findViewById(R.id.back_iv);
        // Assigned on exactly one failing branch. Each else pairs with the lookup whose check it
        // answers: if back_iv exists but divider is missing, the divider check's else sets detail
        // and all later lookups are skipped.
        String detail;
        if (backIv != null) {
            View divider = rootView.findViewById(R.id.divider);
            if (divider != null) {
                ImageView imageView = (ImageView) rootView.findViewById(R.id.dot);
                if (imageView != null) {
                    TextView textView = (TextView) rootView.findViewById(R.id.fans_count_tv);
                    if (textView != null) {
                        ImageView imageView2 = (ImageView) rootView.findViewById(R.id.fans_iv);
                        if (imageView2 != null) {
                            ImageView imageView3 = (ImageView) rootView.findViewById(R.id.google_icon);
                            if (imageView3 != null) {
                                TextView textView2 = (TextView) rootView.findViewById(R.id.pay_btn);
                                if (textView2 != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(R.id.pay_with_google);
                                    if (constraintLayout != null) {
                                        TextView textView3 = (TextView) rootView.findViewById(R.id.per_day_tv);
                                        if (textView3 != null) {
                                            View privilegeBg = rootView.findViewById(R.id.privilege_bg);
                                            if (privilegeBg != null) {
                                                ImageView imageView4 = (ImageView) rootView.findViewById(R.id.secureShield);
                                                if (imageView4 != null) {
                                                    TextView textView4 = (TextView) rootView.findViewById(R.id.seven_day);
                                                    if (textView4 != null) {
                                                        TextView textView5 = (TextView) rootView.findViewById(R.id.subs_desc_tv);
                                                        if (textView5 != null) {
                                                            TextView textView6 = (TextView) rootView.findViewById(R.id.tips_tv);
                                                            if (textView6 != null) {
                                                                View titleBg = rootView.findViewById(R.id.title_bg);
                                                                if (titleBg != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null.
                                                                    return new SubsFansActivityBinding((ConstraintLayout) rootView, backIv, divider, imageView, textView, imageView2, imageView3, textView2, constraintLayout, textView3, privilegeBg, imageView4, textView4, textView5, textView6, titleBg);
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
                } else {
                    detail = StringDecoder.decode("");
                }
            } else {
                detail = StringDecoder.decode("");
            }
        } else {
            detail = StringDecoder.decode("");
        }
        // Throws instead of returning null, which keeps the @NonNull promise. The message is a
        // StringDecoder prefix concatenated with whichever detail the failing branch chose.
        throw new NullPointerException(StringDecoder.decode("").concat(detail));
    }
}
