/*
 * Binds a trending_tag_item layout to an object exposing its ConstraintLayout root and its two
 * text views, subtitle and title. inflate creates the tree, bind resolves both ids once, and the
 * resulting instance is read through its final fields.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class TrendingTagItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  public TrendingTagItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitleTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's own width and height attributes are not applied and the container it is later added to
   * falls back to its default layout parameters.
   */
  @NonNull
  public static TrendingTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendingTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trending_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingTagItemBinding bind(@NonNull View rootView) {
    // Breaks out as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.subtitle_tv;
      TextView subtitleTv = (TextView) rootView.findViewById(id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even though both children were found.
      return new TrendingTagItemBinding((ConstraintLayout) rootView, subtitleTv, titleTv);
    }
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
