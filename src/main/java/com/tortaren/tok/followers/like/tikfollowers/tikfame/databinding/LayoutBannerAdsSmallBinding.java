/*
 * Wraps the small banner-ad layout, whose LinearLayout root holds one inner LinearLayout named
 * content. inflate creates the tree and calls bind, which needs that single child to exist before
 * returning a binding. Without the child, bind throws a NullPointerException.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class LayoutBannerAdsSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  public LayoutBannerAdsSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerAdsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerAdsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is added to it below, and only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_banner_ads_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerAdsSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      // Only one child is required; the root itself is the other field and needs no lookup.
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Here the root must be a LinearLayout, unlike the ConstraintLayout roots of the item
      // bindings; another type throws ClassCastException.
      return new LayoutBannerAdsSmallBinding((LinearLayout) rootView, content);
    }
    // Reached only when content was not found.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
