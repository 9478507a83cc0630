/*
 * Holds typed references to the four text views of the rate5_dialog layout, whose root is a
 * FrameLayout. inflate builds the view and passes it to bind, or bind is called directly on an
 * inflated tree. bind looks up each child by id in turn and throws as soon as one is missing,
 * otherwise it builds the binding through the constructor.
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

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class Rate5DialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView rateTitleTv;

  @NonNull
  public final TextView starsTv;

  public Rate5DialogBinding(@NonNull FrameLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView okBtn, @NonNull TextView rateTitleTv, @NonNull TextView starsTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.okBtn = okBtn;
    this.rateTitleTv = rateTitleTv;
    this.starsTv = starsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Rate5DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Rate5DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching happens
    // below, and requires a parent that is not null when attachToParent is true.
    View root = inflater.inflate(R.layout.rate5_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Rate5DialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing from the layout.
    int id;
    missingId: {
      id = R.id.contentTv;
      // All four lookups assign to TextView, so a view with one of these ids but another type
      // throws ClassCastException instead of being treated as missing.
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rateTitleTv;
      TextView rateTitleTv = rootView.findViewById(id);
      if (rateTitleTv == null) {
        break missingId;
      }

      id = R.id.starsTv;
      TextView starsTv = rootView.findViewById(id);
      if (starsTv == null) {
        break missingId;
      }

      // All four views were found; the cast fails with ClassCastException if the layout root is
      // not a FrameLayout.
      return new Rate5DialogBinding((FrameLayout) rootView, contentTv, okBtn, rateTitleTv, starsTv);
    }
    String missingId = StringDecoder.decode("");
    // Only a null lookup result leads here, so callers never receive a binding with a missing
    // view.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
