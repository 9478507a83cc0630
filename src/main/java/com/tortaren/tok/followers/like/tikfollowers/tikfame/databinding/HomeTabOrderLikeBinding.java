/*
 * Binds the seventeen id-bearing views of the home_tab_order_like layout to final fields. They
 * include a name input, several text views, a login panel with its image, a user info panel with a
 * cover image and a name, a RecyclerView, two Space views, a Barrier and a divider. bind walks the
 * ids in a fixed sequence, with one nested null check per view, and builds the binding only when
 * all seventeen exist; a missing view stops the walk and raises a NullPointerException. The
 * inflate overloads inflate the layout unattached, optionally add it to a given parent, and always
 * finish through bind, so they share its checks and its cast of the root to ConstraintLayout.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class HomeTabOrderLikeBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot hands out this reference.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The only editable view here. Because the field is an EditText, a plain TextView under
     * enter_name_et would make the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final EditText enterNameEt;

    @NonNull
    public final TextView ffCountTv;

    @NonNull
    public final TextView ffTv;

    @NonNull
    public final TextView followDesc;

    @NonNull
    public final ImageView loginIv;

    @NonNull
    public final ConstraintLayout loginPanel;

    @NonNull
    public final TextView realFollow;

    /**
     * Only held here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rv;

    /**
     * A Space draws nothing, yet it is bound and checked like every other view, so removing
     * space_fo or title_space_s from the layout makes bind fail.
     */
    @NonNull
    public final Space spaceFo;

    @NonNull
    public final TextView starTv;

    @NonNull
    public final Space titleSpaceS;

    @NonNull
    public final TextView titleTv;

    /**
     * A ConstraintLayout Barrier, bound as an ordinary view; deleting it from the layout breaks
     * bind just as a missing visible view would.
     */
    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final View topDividerV;

    @NonNull
    public final ImageView userCoverIv;

    @NonNull
    public final ConstraintLayout userInfoPanel;

    @NonNull
    public final TextView usernameTv;

    /**
     * Assigns the eighteen arguments to the fields of the same names. Nine arguments are TextView
     * or subclasses, so two of them swapped in a call still compile but bind the wrong views; the
     * argument order in bind's call must follow this list.
     */
    public HomeTabOrderLikeBinding(@NonNull ConstraintLayout rootView, @NonNull
    EditText enterNameEt,
                                   @NonNull TextView ffCountTv, @NonNull TextView ffTv, @NonNull
    TextView followDesc,
                                   @NonNull ImageView loginIv, @NonNull ConstraintLayout
                                           loginPanel,
                                   @NonNull TextView realFollow, @NonNull RecyclerView rv,
                                   @NonNull Space spaceFo, @NonNull TextView starTv,
                                   @NonNull Space titleSpaceS, @NonNull TextView titleTv,
                                   @NonNull Barrier topBarrier, @NonNull
                                           View topDividerV,
                                   @NonNull ImageView userCoverIv, @NonNull ConstraintLayout
                                           userInfoPanel, @NonNull TextView usernameTv) {
        this.rootView = rootView;
        this.enterNameEt = enterNameEt;
        this.ffCountTv = ffCountTv;
        this.ffTv = ffTv;
        this.followDesc = followDesc;
        this.loginIv = loginIv;
        this.loginPanel = loginPanel;
        this.realFollow = realFollow;
        this.rv = rv;
        this.spaceFo = spaceFo;
        this.starTv = starTv;
        this.titleSpaceS = titleSpaceS;
        this.titleTv = titleTv;
        this.topBarrier = topBarrier;
        this.topDividerV = topDividerV;
        this.userCoverIv = userCoverIv;
        this.userInfoPanel = userInfoPanel;
        this.usernameTv = usernameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored at construction, the same view that bind received.
        return this.rootView;
    }

    /**
     * Looks up enter_name_et, ff_count_tv, ff_tv, follow_desc, login_iv, login_panel, real_follow,
     * rv, space_fo, star_tv, title_space_s, title_tv, top_barrier, top_divider_v, user_cover_iv,
     * user_info_panel and username_tv, in that order, each inside the previous check. If the
     * fifth, login_iv, is absent, the remaining twelve lookups are skipped. A new view needs its
     * own lookup, its own null check and its own else branch that sets str.
     */
    @NonNull
    public static HomeTabOrderLikeBinding bind(@NonNull View view) {
        EditText enterNameEt = view.findViewById(R.id.enter_name_et);
        // Given a value in every one of the seventeen failure branches, so it is definitely
        // assigned before the throw.
        String str;

        if (enterNameEt != null) {
            TextView ffCountTv = view.findViewById(R.id.ff_count_tv);

            if (ffCountTv != null) {
                TextView ffTv = view.findViewById(R.id.ff_tv);

                if (ffTv != null) {
                    TextView followDesc = view.findViewById(R.id.follow_desc);

                    if (followDesc != null) {
                        ImageView loginIv = view.findViewById(R.id.login_iv);

                        if (loginIv != null) {
                            ConstraintLayout loginPanel = view.findViewById(R.id.login_panel);

                            if (loginPanel != null) {
                                TextView realFollow = view.findViewById(R.id.real_follow);

                                if (realFollow != null) {
                                    RecyclerView rv = view.findViewById(R.id.rv);

                                    if (rv != null) {
                                        Space spaceFo = view.findViewById(R.id.space_fo);

                                        if (spaceFo != null) {
                                            TextView starTv = view.findViewById(R.id.star_tv);

                                            if (starTv != null) {
                                                Space titleSpaceS = view.findViewById(R.id.title_space_s);

                                                if (titleSpaceS != null) {
                                                    TextView titleTv = view.findViewById(R.id.title_tv);

                                                    if (titleTv != null) {
                                                        Barrier topBarrier = view.findViewById(R.id.top_barrier);

                                                        if (topBarrier != null) {
                                                            View topDividerV = view.findViewById(R.id.top_divider_v);

                                                            if (topDividerV != null) {
                                                                ImageView userCoverIv = view.findViewById(R.id.user_cover_iv);

                                                                if (userCoverIv != null) {
                                                                    ConstraintLayout userInfoPanel = view.findViewById(R.id.user_info_panel);

                                                                    if (userInfoPanel != null) {
                                                                        TextView usernameTv = view.findViewById(R.id.username_tv);

                                                                        if (usernameTv != null) {
                                                                            // All seventeen lookups returned views. The root
                                                                            // cast needs view to be a ConstraintLayout, and the
                                                                            // argument order matches the constructor.
                                                                            return new HomeTabOrderLikeBinding((ConstraintLayout) view, enterNameEt, ffCountTv, ffTv, followDesc, loginIv, loginPanel, realFollow, rv, spaceFo, starTv, titleSpaceS, titleTv, topBarrier, topDividerV, userCoverIv, userInfoPanel, usernameTv);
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
                } else {
                    str = StringDecoder.decode("");
                }
            } else {
                str = StringDecoder.decode("");
            }
        } else {
            str = StringDecoder.decode("");
        }
        // Thrown only when some lookup returned null; the message is a decoded prefix joined with
        // the str set by the branch that failed.
        throw new NullPointerException(StringDecoder.decode("").concat(str));
    }

    @NonNull
    public static HomeTabOrderLikeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching; the caller decides where the root goes.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HomeTabOrderLikeBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                  @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A non-null viewGroup only supplies layout params here; because attachToRoot is false,
        // root is the layout's top view, which bind expects.
        View root = layoutInflater.inflate(R.layout.home_tab_order_like, viewGroup, false);

        // Calls addView on viewGroup, so passing true with a null parent throws; the one-argument
        // overload always passes false.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
