/*
 * Binds the buy_like_suc layout: a FrameLayout root with three TextViews, ok_btn, subtitle_tv and
 * title_tv. inflate builds the view tree and hands it to bind, which resolves the children by id
 * in a fixed order and returns a binding only when all three are found. Otherwise it throws
 * NullPointerException with a message built from StringDecoder output.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

import app.text.StringDecoder;

public final class BuyLikeSucBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  public BuyLikeSucBinding(@NonNull FrameLayout rootView, @NonNull TextView okBtn,
      @NonNull TextView subtitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyLikeSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyLikeSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own FrameLayout, which bind can cast.
    View root = inflater.inflate(R.layout.buy_like_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyLikeSucBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view: if subtitle_tv is absent, id stays at
    // R.id.subtitle_tv and title_tv is never searched.
    missingId: {
      id = R.id.ok_btn;
      TextView okBtn = rootView.findViewById(id);
      if (okBtn == null) {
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

      // The cast requires the root to be a FrameLayout, or ClassCastException is thrown.
      return new BuyLikeSucBinding((FrameLayout) rootView, okBtn, subtitleTv, titleTv);
    }
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
