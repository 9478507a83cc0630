/*
 * Binds a base layout with a FrameLayout root. The root holds a background image, a
 * FitsWindowFrameLayout content area and a plain full-size FrameLayout content area. inflate
 * builds the tree and calls bind. bind finds the three children in order and returns the binding
 * only if all are present; otherwise it throws a NullPointerException.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.window_fits.FitsWindowFrameLayout;

public final class LayoutBaseFitsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView baseActBgIv;

  @NonNull
  public final FitsWindowFrameLayout baseActFitsContentFl;

  @NonNull
  public final FrameLayout baseActFullContentFl;

  public LayoutBaseFitsBinding(@NonNull FrameLayout rootView, @NonNull ImageView baseActBgIv,
      @NonNull FitsWindowFrameLayout baseActFitsContentFl,
      @NonNull FrameLayout baseActFullContentFl) {
    this.rootView = rootView;
    this.baseActBgIv = baseActBgIv;
    this.baseActFitsContentFl = baseActFitsContentFl;
    this.baseActFullContentFl = baseActFullContentFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseFitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseFitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the conditional addView below is the only attach; a true flag with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.layout_base_fits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseFitsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.base_act_bg_iv;
      // The background image is checked first, so its absence is reported before either content
      // container is checked.
      ImageView baseActBgIv = rootView.findViewById(id);
      if (baseActBgIv == null) {
        break missingId;
      }

      id = R.id.base_act_fits_content_fl;
      // findViewById is generic, so a view with this id that is not a FitsWindowFrameLayout throws
      // ClassCastException on assignment rather than failing the null check.
      FitsWindowFrameLayout baseActFitsContentFl = rootView.findViewById(id);
      if (baseActFitsContentFl == null) {
        break missingId;
      }

      id = R.id.base_act_full_content_fl;
      FrameLayout baseActFullContentFl = rootView.findViewById(id);
      if (baseActFullContentFl == null) {
        break missingId;
      }

      // Root must be a FrameLayout for this cast to succeed.
      return new LayoutBaseFitsBinding((FrameLayout) rootView, baseActBgIv, baseActFitsContentFl,
          baseActFullContentFl);
    }
    // Reached only after a null lookup; id identifies the missing child.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
