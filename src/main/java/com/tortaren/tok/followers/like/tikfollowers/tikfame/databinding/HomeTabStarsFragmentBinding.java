/*
 * Binds the home_tab_stars_fragment layout: a TabLayout, a ViewPager2, title and star texts, a
 * Space and a divider under a ConstraintLayout root. bind finds the six children by id in order
 * and returns a binding only when every one is present, throwing a NullPointerException at the
 * first one that is absent. Both inflate overloads send an unattached inflated root through bind,
 * attaching it to a parent first when asked. The TabLayout and ViewPager2 are only held here;
 * nothing in this class connects them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.text.StringDecoder;

import com.google.android.material.tabs.TabLayout;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class HomeTabStarsFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A Material TabLayout; if the view under pager_tab is of another type, the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final TabLayout pagerTab;

    @NonNull
    public final TextView starTv;

    @NonNull
    public final Space titleSpaceS;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final View topDividerV;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the seven references unchecked; only bind guarantees they are non-null.
     */
    public HomeTabStarsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull
    TabLayout pagerTab, @NonNull
                                               TextView starTv, @NonNull Space titleSpaceS,
                                       @NonNull TextView titleTv, @NonNull
    View topDividerV, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.pagerTab = pagerTab;
        this.starTv = starTv;
        this.titleSpaceS = titleSpaceS;
        this.titleTv = titleTv;
        this.topDividerV = topDividerV;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up pager_tab, star_tv, title_space_s, title_tv, top_divider_v and view_pager in turn,
     * and each lookup runs only after the previous one found a view. The search includes the view
     * and all of its descendants.
     */
    @NonNull
    public static HomeTabStarsFragmentBinding bind(@NonNull View view) {
        TabLayout pagerTab = view.findViewById(R.id.pager_tab);
        // Assigned in each failure branch, so it has a value on every path to the throw.
        String str;

        if (pagerTab != null) {
            TextView starTv = view.findViewById(R.id.star_tv);

            if (starTv != null) {
                Space titleSpaceS = view.findViewById(R.id.title_space_s);

                if (titleSpaceS != null) {
                    TextView titleTv = view.findViewById(R.id.title_tv);

                    if (titleTv != null) {
                        View topDividerV = view.findViewById(R.id.top_divider_v);

                        if (topDividerV != null) {
                            ViewPager2 viewPager = view.findViewById(R.id.view_pager);

                            if (viewPager != null) {
                                // All six views were found; the root must be a ConstraintLayout
                                // for the cast to succeed.
                                return new HomeTabStarsFragmentBinding((ConstraintLayout) view, pagerTab, starTv, titleSpaceS, titleTv, topDividerV, viewPager);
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
        // Reached only through a failed lookup; the text is the decoded prefix followed by str.
        throw new NullPointerException(StringDecoder.decode("").concat(str));
    }

    @NonNull
    public static HomeTabStarsFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HomeTabStarsFragmentBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                      @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, so bind casts that root
        // and not the parent.
        View root = layoutInflater.inflate(R.layout.home_tab_stars_fragment, viewGroup, false);

        // viewGroup must be non-null here since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
