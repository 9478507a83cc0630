/*
 * Wraps the fk_tags layout, exposing its back button, copy-tags and tags text views, title text,
 * spacer and divider under a ConstraintLayout root. An instance is built through inflate, which
 * calls bind, or through bind on an already inflated tree. Either way all six children must exist
 * or a NullPointerException is thrown, so a returned binding never holds a null field.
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

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.TintDrawableTextView;

public final class FkTagsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TintDrawableTextView backTv;

  /**
   * Looked up by R.id.copyTagsTv, a camel-case id unlike its snake_case siblings; a rename in the
   * XML must keep this exact spelling.
   */
  @NonNull
  public final TextView copyTagsTv;

  @NonNull
  public final TextView tagsTv;

  @NonNull
  public final Space titleSpaceS;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topDividerV;

  public FkTagsBinding(@NonNull ConstraintLayout rootView, @NonNull TintDrawableTextView backTv,
      @NonNull TextView copyTagsTv, @NonNull TextView tagsTv, @NonNull Space titleSpaceS,
      @NonNull TextView titleTv, @NonNull View topDividerV) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.copyTagsTv = copyTagsTv;
    this.tagsTv = tagsTv;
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
  public static FkTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and added to parent afterwards only on request; passing
   * true with a null parent throws NullPointerException.
   */
  @NonNull
  public static FkTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fk_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FkTagsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and ends in the exception below.
    int id;
    // Six lookups in order; the first null jumps past the return to the throw, leaving id set to
    // the failing view's id.
    missingId: {
      id = R.id.back_tv;
      TintDrawableTextView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.copyTagsTv;
      TextView copyTagsTv = rootView.findViewById(id);
      if (copyTagsTv == null) {
        break missingId;
      }

      id = R.id.tags_tv;
      TextView tagsTv = rootView.findViewById(id);
      if (tagsTv == null) {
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

      // All six children found; constructor arguments follow the field order.
      return new FkTagsBinding((ConstraintLayout) rootView, backTv, copyTagsTv, tagsTv, titleSpaceS,
          titleTv, topDividerV);
    }
    // Unreachable when every lookup succeeds, because the block above returns.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
