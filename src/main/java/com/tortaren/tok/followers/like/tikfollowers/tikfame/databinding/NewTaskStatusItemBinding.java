/*
 * Exposes the eight child views of R.layout.new_task_status_item as typed final fields on top of a
 * FrameLayout root. The inflate methods inflate that layout and hand the root to bind. bind
 * locates each child by id and either constructs the binding or throws a NullPointerException when
 * one is absent.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.google.android.material.imageview.ShapeableImageView;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

/**
 * The root here is a FrameLayout, so getRoot and the cast in bind both depend on the layout's top
 * element being that class.
 */
public final class NewTaskStatusItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView taskCountTv;

  /**
   * Uses ShapeableImageView from the Material Components library, so the element with this id must
   * be that class for the typed lookup in bind to cast.
   */
  @NonNull
  public final ShapeableImageView userCoverIv;

  @NonNull
  public final TextView usernameTv;

  /**
   * Stores references verbatim; it performs no lookup and no null checks, which bind performs
   * before calling it.
   */
  public NewTaskStatusItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ImageView coinIv, @NonNull LinearLayout priceLl, @NonNull TextView priceTv,
      @NonNull TextView statusTv, @NonNull TextView taskCountTv,
      @NonNull ShapeableImageView userCoverIv, @NonNull TextView usernameTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.coinIv = coinIv;
    this.priceLl = priceLl;
    this.priceTv = priceTv;
    this.statusTv = statusTv;
    this.taskCountTv = taskCountTv;
    this.userCoverIv = userCoverIv;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTaskStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTaskStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below, so a true attachToParent needs
    // a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.new_task_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTaskStatusItemBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found leaves the block and throws below.
    int id;
    // Leaving this block by break skips the constructor entirely, so no binding with a null field
    // can be created.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = rootView.findViewById(id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.coin_iv;
      ImageView coinIv = rootView.findViewById(id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.price_ll;
      LinearLayout priceLl = rootView.findViewById(id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.task_count_tv;
      TextView taskCountTv = rootView.findViewById(id);
      if (taskCountTv == null) {
        break missingId;
      }

      id = R.id.user_cover_iv;
      // A view with this id that is not a ShapeableImageView fails the implicit cast with
      // ClassCastException instead of exiting via break.
      ShapeableImageView userCoverIv = rootView.findViewById(id);
      if (userCoverIv == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = rootView.findViewById(id);
      if (usernameTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose top element is another type fails here
      // even after all eight lookups succeed.
      return new NewTaskStatusItemBinding((FrameLayout) rootView, arrowIv, coinIv, priceLl,
          priceTv, statusTv, taskCountTv, userCoverIv, usernameTv);
    }
    // Only reached after a lookup returned null; the method ends by throwing a
    // NullPointerException.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
