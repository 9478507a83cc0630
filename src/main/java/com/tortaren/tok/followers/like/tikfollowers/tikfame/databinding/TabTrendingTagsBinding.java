/*
 * Binds the views of R.layout.tab_trending_tags, a ConstraintLayout holding a menu image, a
 * RecyclerView, a title with a spacer, and a divider. inflate creates the tree and calls bind;
 * bind checks all five children in turn and builds the holder only when every one is found.
 * Callers reach the list and title through the final fields and the root through getRoot.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class TabTrendingTagsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView drawerMenuBtn;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Space titleSpaceS;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as a plain View, so any widget with the topDividerV id satisfies the lookup and the null
   * check.
   */
  @NonNull
  public final View topDividerV;

  public TabTrendingTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView drawerMenuBtn, @NonNull RecyclerView rv, @NonNull Space titleSpaceS,
      @NonNull TextView titleTv, @NonNull View topDividerV) {
    this.rootView = rootView;
    this.drawerMenuBtn = drawerMenuBtn;
    this.rv = rv;
    this.titleSpaceS = titleSpaceS;
    this.titleTv = titleTv;
    this.topDividerV = topDividerV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTrendingTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTrendingTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the returned root is always the
    // layout's own ConstraintLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_trending_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTrendingTagsBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and ends in the exception below.
    missingId: {
      // findViewById searches the root and its whole subtree, so views nested inside other groups
      // are still found from here.
      ImageView drawerMenuBtn = rootView.findViewById(R.id.drawerMenuBtn);
      if (drawerMenuBtn == null) {
        break missingId;
      }

      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      Space titleSpaceS = rootView.findViewById(R.id.titleSpaceS);
      if (titleSpaceS == null) {
        break missingId;
      }

      TextView titleTv = rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      View topDividerV = rootView.findViewById(R.id.topDividerV);
      if (topDividerV == null) {
        break missingId;
      }

      // ClassCastException is raised here if the root is not a ConstraintLayout, even though all
      // five children were found.
      return new TabTrendingTagsBinding((ConstraintLayout) rootView, drawerMenuBtn, rv, titleSpaceS,
          titleTv, topDividerV);
    }
    // Reached only after a break; the message comes from two StringDecoder.decode calls joined
    // with concat.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
