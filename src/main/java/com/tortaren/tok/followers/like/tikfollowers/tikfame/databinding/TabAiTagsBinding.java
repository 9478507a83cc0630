/*
 * Wraps an inflated tab_ai_tags layout, exposing its root and eleven child views (text views,
 * image views, a RecyclerView, a Space and a VideoView) as final fields. Control runs from
 * inflate, which builds the tree and may add it to a parent, into bind. bind looks each id up in
 * turn and constructs the binding only when every one is present. A missing id sends bind down
 * that lookup's else branch, which picks a detail string; the method then throws
 * NullPointerException combining a StringDecoder prefix with that detail.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

/**
 * Field declaration order has no effect; only the constructor's parameter order decides which view
 * lands in which field.
 */
public final class TabAiTagsBinding implements ViewBinding {
    @NonNull
    public final TextView copyTagsTv;
    @NonNull
    public final ImageView drawerMenuBtn;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView pickPhotoTv;
    @NonNull
    public final TextView pickVideoTv;
    @NonNull
    public final ImageView redBgIv;
    @NonNull
    public final TextView starTv;
    @NonNull
    public final RecyclerView tagsRv;
    @NonNull
    public final TextView tipsTv;
    @NonNull
    public final Space titleSpaceS;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final VideoView videoView;

    /**
     * Takes the root first, then the children in bind's lookup order. With six TextView
     * parameters, reordering arguments compiles without error but mislabels the views.
     */
    public TabAiTagsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copyTagsTv, @NonNull ImageView drawerMenuBtn, @NonNull TextView pickPhotoTv, @NonNull TextView pickVideoTv, @NonNull ImageView redBgIv, @NonNull TextView starTv, @NonNull RecyclerView tagsRv, @NonNull TextView tipsTv, @NonNull Space titleSpaceS, @NonNull TextView titleTv, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.copyTagsTv = copyTagsTv;
        this.drawerMenuBtn = drawerMenuBtn;
        this.pickPhotoTv = pickPhotoTv;
        this.pickVideoTv = pickVideoTv;
        this.redBgIv = redBgIv;
        this.starTv = starTv;
        this.tagsRv = tagsRv;
        this.tipsTv = tipsTv;
        this.titleSpaceS = titleSpaceS;
        this.titleTv = titleTv;
        this.videoView = videoView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TabAiTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabAiTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated layout, not the parent, is bound; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.tab_ai_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each cast assumes the layout declares that id with the matching class, so a wrong element
     * type fails with ClassCastException rather than the NullPointerException below.
     */
    @NonNull
    public static TabAiTagsBinding bind(@NonNull View rootView) {
        // The first lookup gates all the others; when copy_tags_tv is missing, none of the later
        // ids are searched.
        TextView textView = (TextView) rootView.findViewById(R.id.copy_tags_tv);
        String detail;
        if (textView != null) {
            ImageView imageView = (ImageView) rootView.findViewById(R.id.drawer_menu_btn);
            if (imageView != null) {
                TextView textView2 = (TextView) rootView.findViewById(R.id.pick_photo_tv);
                if (textView2 != null) {
                    TextView textView3 = (TextView) rootView.findViewById(R.id.pick_video_tv);
                    if (textView3 != null) {
                        ImageView imageView2 = (ImageView) rootView.findViewById(R.id.red_bg_iv);
                        if (imageView2 != null) {
                            TextView textView4 = (TextView) rootView.findViewById(R.id.star_tv);
                            if (textView4 != null) {
                                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.tags_rv);
                                if (recyclerView != null) {
                                    TextView textView5 = (TextView) rootView.findViewById(R.id.tips_tv);
                                    if (textView5 != null) {
                                        // The Space is bound even though it draws nothing, so
                                        // removing it from the layout breaks bind.
                                        Space space = (Space) rootView.findViewById(R.id.title_space_s);
                                        if (space != null) {
                                            TextView textView6 = (TextView) rootView.findViewById(R.id.title_tv);
                                            if (textView6 != null) {
                                                // videoView is the last lookup; its else path is the
                                                // innermost failure branch.
                                                VideoView videoView = (VideoView) rootView.findViewById(R.id.videoView);
                                                if (videoView != null) {
                                                    // The root cast to ConstraintLayout happens only
                                                    // here, after all eleven children were found.
                                                    return new TabAiTagsBinding((ConstraintLayout) rootView, textView, imageView, textView2, textView3, imageView2, textView4, recyclerView, textView5, space, textView6, videoView);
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
        // Throwing keeps bind's @NonNull contract; detail identifies which lookup's branch failed.
        throw new NullPointerException(StringDecoder.decode("").concat(detail));
    }
}
