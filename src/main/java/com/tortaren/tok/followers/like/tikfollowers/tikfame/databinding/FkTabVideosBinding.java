/*
 * Binds the fk_tab_videos layout: a ConstraintLayout root with a RecyclerView, title text, title
 * spacer and top divider, the same ids as the subcategory layout minus the back button. inflate
 * builds the tree and hands it to bind. bind resolves the four children by id and refuses to build
 * a binding if any is absent.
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

public final class FkTabVideosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.rv, an id other layouts here also use; findViewById searches only this root's
   * subtree, so there is no clash.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Space titleSpaceS;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topDividerV;

  public FkTabVideosBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull Space titleSpaceS, @NonNull TextView titleTv, @NonNull View topDividerV) {
    this.rootView = rootView;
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

  /**
   * With a null parent the inflater does not turn the root's XML layout attributes into
   * LayoutParams.
   */
  @NonNull
  public static FkTabVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FkTabVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fk_tab_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FkTabVideosBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and ends in the exception below.
    int id;
    // Checks run rv, title_space_s, title_tv, top_divider_v; id holds the last id tried when the
    // block is left.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_space_s;
      Space titleSpaceS = rootView.findViewById(id);
      if (titleSpaceS == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_divider_v;
      View topDividerV = rootView.findViewById(id);
      if (topDividerV == null) {
        break missingId;
      }

      // ClassCastException here if the view passed to bind is not a ConstraintLayout.
      return new FkTabVideosBinding((ConstraintLayout) rootView, rv, titleSpaceS, titleTv,
          topDividerV);
    }
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
