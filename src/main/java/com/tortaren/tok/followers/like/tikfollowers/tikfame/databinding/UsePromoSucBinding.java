/*
 * Holds typed references into the use_promo_suc layout: a FrameLayout root, content and title text
 * views, an ok button typed as a TextView, and a top image. Creation goes through inflate, which
 * builds the tree, then bind, which finds the four children once and either returns a complete
 * holder or throws.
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

public final class UsePromoSucBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Typed as TextView rather than Button, so only what TextView offers, such as text and click
   * listeners, is reachable through this field.
   */
  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView rateTitleTv;

  @NonNull
  public final ImageView topIv;

  public UsePromoSucBinding(@NonNull FrameLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView okBtn, @NonNull TextView rateTitleTv, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.okBtn = okBtn;
    this.rateTitleTv = rateTitleTv;
    this.topIv = topIv;
  }

  /**
   * Returns the FrameLayout given at construction, which is the view to add to a window or
   * container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsePromoSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsePromoSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.use_promo_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsePromoSucBinding bind(@NonNull View rootView) {
    // Breaks out as soon as a required view is missing.
    int id;
    // Four lookups in field order; each null jumps to the throw below, so a layout lacking top_iv
    // still costs the three earlier searches before failing.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = (TextView) rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rate_title_tv;
      TextView rateTitleTv = (TextView) rootView.findViewById(id);
      if (rateTitleTv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = (ImageView) rootView.findViewById(id);
      if (topIv == null) {
        break missingId;
      }

      return new UsePromoSucBinding((FrameLayout) rootView, contentTv, okBtn, rateTitleTv, topIv);
    }
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
