/*
 * Holds direct references to the status text and cover image inside one task_status_item layout,
 * whose root is a ConstraintLayout. Either inflate method builds the tree and passes it to bind,
 * which finds both children once; callers then read the public fields instead of searching the
 * tree again.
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

public final class TaskStatusItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ImageView userCoverIv;

  public TaskStatusItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView statusTv,
      @NonNull ImageView userCoverIv) {
    this.rootView = rootView;
    this.statusTv = statusTv;
    this.userCoverIv = userCoverIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so the root's layout parameters are built for it, but the view
   * is added by hand only when attachToParent is true; a null parent with attachToParent true
   * fails on addView.
   */
  @NonNull
  public static TaskStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskStatusItemBinding bind(@NonNull View rootView) {
    // Breaks out as soon as a required view is missing.
    int id;
    // Lookups run in field order, status_tv then user_cover_iv; the first null leaves the block,
    // so bind never builds a binding with a missing child.
    missingId: {
      id = R.id.status_tv;
      TextView statusTv = (TextView) rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.user_cover_iv;
      ImageView userCoverIv = (ImageView) rootView.findViewById(id);
      if (userCoverIv == null) {
        break missingId;
      }

      return new TaskStatusItemBinding((ConstraintLayout) rootView, statusTv, userCoverIv);
    }
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
