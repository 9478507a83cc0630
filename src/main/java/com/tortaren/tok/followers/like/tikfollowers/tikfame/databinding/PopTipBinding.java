/*
 * Wraps the pop_tip layout, whose root is a LinearLayout and whose children are not referenced.
 * inflate builds the view and passes it to bind, which only checks for null and casts.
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

public final class PopTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTipBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is what turns a null root into the
    // exception.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new PopTipBinding((LinearLayout) rootView);
  }
}
