/*
 * Wraps an inflated tab_custom_tags layout and exposes its root and seven children, including a
 * RecyclerView and a Space, as final fields. inflate creates the tree, optionally adds it to a
 * parent, and passes it to bind. bind looks up each id in order, builds the binding only if all
 * are present, and otherwise throws NullPointerException with a StringDecoder-built message.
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

/**
 * Instances come from bind, which has already checked every reference for null.
 */
public final class TabCustomTagsBinding implements ViewBinding {
    @NonNull
    public final TextView addCustomTagTv;
    @NonNull
    public final TextView copyTv;
    @NonNull
    public final TextView deleteAllTv;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tagsCountTv;
    @NonNull
    public final Space titleSpaceS;
    @NonNull
    public final TextView titleTv;

    /**
     * Four of the seven child parameters are TextViews, so positional mistakes compile silently;
     * bind passes them in its lookup order.
     */
    public TabCustomTagsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addCustomTagTv, @NonNull TextView copyTv, @NonNull TextView deleteAllTv, @NonNull RecyclerView rv, @NonNull TextView tagsCountTv, @NonNull Space titleSpaceS, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.addCustomTagTv = addCustomTagTv;
        this.copyTv = copyTv;
        this.deleteAllTv = deleteAllTv;
        this.rv = rv;
        this.tagsCountTv = tagsCountTv;
        this.titleSpaceS = titleSpaceS;
        this.titleTv = titleTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TabCustomTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabCustomTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the inflated layout; when attachToParent
        // is true, the root is added to parent below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.tab_custom_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nested null checks stop at the first missing id and choose that branch's detail; casts
     * assume each id's element class matches.
     */
    @NonNull
    public static TabCustomTagsBinding bind(@NonNull View rootView) {
        TextView addCustomTagTv = (TextView) rootView.findViewById(R.id.add_custom_tag_tv);
        String detail;
        if (addCustomTagTv != null) {
            TextView copyTv = (TextView) rootView.findViewById(R.id.copy_tv);
            if (copyTv != null) {
                TextView deleteAllTv = (TextView) rootView.findViewById(R.id.delete_all_tv);
                if (deleteAllTv != null) {
                    // findViewById searches only this root's subtree, so sharing the id rv with
                    // the subs_fans_fragment layout causes no clash.
                    RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.rv);
                    if (rv != null) {
                        TextView tagsCountTv = (TextView) rootView.findViewById(R.id.tags_count_tv);
                        if (tagsCountTv != null) {
                            Space titleSpaceS = (Space) rootView.findViewById(R.id.title_space_s);
                            if (titleSpaceS != null) {
                                TextView titleTv = (TextView) rootView.findViewById(R.id.title_tv);
                                if (titleTv != null) {
                                    // Reached only when every lookup succeeded; the root is cast
                                    // to ConstraintLayout here.
                                    return new TabCustomTagsBinding((ConstraintLayout) rootView, addCustomTagTv, copyTv, deleteAllTv, rv, tagsCountTv, titleSpaceS, titleTv);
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
        // The message is a StringDecoder prefix joined to the failing branch's detail; no partial
        // binding escapes.
        throw new NullPointerException(StringDecoder.decode("").concat(detail));
    }
}
