/*
 * Gives typed access to the views of the home_tab_buy_stars layout: a coin image, an end-in label,
 * two nested panels, a RecyclerView, a background image and a time label under a ConstraintLayout
 * root. bind resolves the seven children by id one after another and constructs the binding only
 * if none is missing. At the first gap it throws a NullPointerException. The inflate overloads
 * produce an unattached layout root, attach it to a parent on request, and hand it to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class HomeTabBuyStarsBinding implements ViewBinding {
    /**
     * Set to the view given to bind after a cast, so it is the layout root and not a parent the
     * root may be added to.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView coinIv;

    @NonNull
    public final TextView endIn;

    /**
     * Nested ConstraintLayout found by id, separate from rootView; a view with this id of another
     * type makes the assignment in bind throw ClassCastException, and the same holds for
     * wholePlacePanel.
     */
    @NonNull
    public final ConstraintLayout normalPanel;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final ImageView wholeBg;

    @NonNull
    public final ConstraintLayout wholePlacePanel;

    @NonNull
    public final TextView wholeTimeTv;

    /**
     * Copies the eight references without checks; callers other than bind must supply non-null
     * views themselves.
     */
    public HomeTabBuyStarsBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView coinIv, @NonNull TextView endIn,
                                  @NonNull ConstraintLayout normalPanel,
                                  @NonNull RecyclerView rv,
                                  @NonNull ImageView wholeBg,
                                  @NonNull ConstraintLayout wholePlacePanel, @NonNull TextView wholeTimeTv) {
        this.rootView = rootView;
        this.coinIv = coinIv;
        this.endIn = endIn;
        this.normalPanel = normalPanel;
        this.rv = rv;
        this.wholeBg = wholeBg;
        this.wholePlacePanel = wholePlacePanel;
        this.wholeTimeTv = wholeTimeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The lookup order is coin_iv, end_in, normal_panel, rv, whole_bg, whole_place_panel,
     * whole_time_tv, and each lookup happens only if the one before succeeded. The search covers
     * the view and all of its descendants.
     */
    @NonNull
    public static HomeTabBuyStarsBinding bind(@NonNull View view) {
        ImageView coinIv = view.findViewById(R.id.coin_iv);
        // Assigned on each failure branch, so it has a value wherever control falls through to the
        // throw.
        String str;

        if (coinIv != null) {
            TextView endIn = view.findViewById(R.id.end_in);

            if (endIn != null) {
                ConstraintLayout normalPanel = view.findViewById(R.id.normal_panel);

                if (normalPanel != null) {
                    RecyclerView rv = view.findViewById(R.id.rv);

                    if (rv != null) {
                        ImageView wholeBg = view.findViewById(R.id.whole_bg);

                        if (wholeBg != null) {
                            ConstraintLayout wholePlacePanel = view.findViewById(R.id.whole_place_panel);

                            if (wholePlacePanel != null) {
                                TextView wholeTimeTv = view.findViewById(R.id.whole_time_tv);

                                if (wholeTimeTv != null) {
                                    // Every lookup succeeded; view must itself be a
                                    // ConstraintLayout for this cast to pass.
                                    return new HomeTabBuyStarsBinding((ConstraintLayout) view, coinIv, endIn, normalPanel, rv, wholeBg, wholePlacePanel, wholeTimeTv);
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
        // Only a missing view leads here; the exception text is the decoded prefix followed by
        // str.
        throw new NullPointerException(StringDecoder.decode("").concat(str));
    }

    @NonNull
    public static HomeTabBuyStarsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Creates the layout with no parent and leaves attaching to the caller.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HomeTabBuyStarsBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                 @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root itself, which bind then
        // casts to ConstraintLayout.
        View root = layoutInflater.inflate(R.layout.home_tab_buy_stars, viewGroup, false);

        // viewGroup must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
