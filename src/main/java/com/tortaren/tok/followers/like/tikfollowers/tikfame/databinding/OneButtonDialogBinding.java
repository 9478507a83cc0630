/*
 * Holds typed references to the four child views of the one_button_dialog layout, whose root is a
 * FrameLayout. A binding comes from inflate, which inflates the layout and passes the new view to
 * bind, or from calling bind directly on a view that is already inflated. bind finds each child by
 * id and hands them all to the constructor, and because the fields are final a binding keeps
 * pointing at the views it was built with.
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

public final class OneButtonDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView buttonBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View divider2V;

  @NonNull
  public final TextView titleTv;

  public OneButtonDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonBtn,
      @NonNull TextView contentTv, @NonNull View divider2V, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonBtn = buttonBtn;
    this.contentTv = contentTv;
    this.divider2V = divider2V;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, while attaching is left to
    // the next step; with attachToParent true the parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.one_button_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneButtonDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing from the layout.
    int id;
    missingId: {
      id = R.id.buttonBtn;
      TextView buttonBtn = rootView.findViewById(id);
      if (buttonBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.divider2V;
      View divider2V = rootView.findViewById(id);
      if (divider2V == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new OneButtonDialogBinding((FrameLayout) rootView, buttonBtn, contentTv, divider2V,
          titleTv);
    }
    String missingId = StringDecoder.decode("");
    // Reached only after a lookup returned null, so a binding with a null field is never built.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
