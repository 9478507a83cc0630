/*
 * Binds R.layout.no_task_dialog, a FrameLayout root with four required children, to typed fields.
 * inflate inflates the layout and calls bind, which looks up each child by id and either builds
 * the binding or throws a NullPointerException.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class NoTaskDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView goBtn;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topIv;

  /**
   * Keeps the references exactly as passed; bind is the caller that has already checked each one
   * is present.
   */
  public NoTaskDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView goBtn,
      @NonNull TextView subtitleTv, @NonNull TextView titleTv, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.goBtn = goBtn;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout parameters here; attaching happens separately and
    // requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.no_task_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoTaskDialogBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found leaves the block and throws below.
    int id;
    missingId: {
      id = R.id.go_btn;
      TextView goBtn = rootView.findViewById(id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TextView subtitleTv = rootView.findViewById(id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = rootView.findViewById(id);
      if (topIv == null) {
        break missingId;
      }

      // Needs all four lookups to have succeeded and the layout's root to be a FrameLayout,
      // otherwise the cast throws.
      return new NoTaskDialogBinding((FrameLayout) rootView, goBtn, subtitleTv, titleTv, topIv);
    }
    // Reached only by a break after a missing view, so the method throws a NullPointerException
    // instead of returning.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
