/*
 * Gives typed access to the views of the dlg_up layout: a FrameLayout root with four TextViews
 * used as title, content and buttons, one more TextView, a Space and an ImageView. inflate creates
 * the view tree and hands it to bind, which looks up seven child ids in a fixed order and builds
 * the binding only when every one is found. The instance holds references to the views themselves,
 * so it stays tied to the one inflated tree it was built from.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class DlgUpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Space btnSpace;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView forceOkBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ImageView rocket;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the views as given without checking them; only bind verifies that each lookup found a
   * view.
   */
  public DlgUpBinding(@NonNull FrameLayout rootView, @NonNull Space btnSpace,
      @NonNull TextView cancelBtn, @NonNull TextView contentTv, @NonNull TextView forceOkBtn,
      @NonNull TextView okBtn, @NonNull ImageView rocket, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnSpace = btnSpace;
    this.cancelBtn = cancelBtn;
    this.contentTv = contentTv;
    this.forceOkBtn = forceOkBtn;
    this.okBtn = okBtn;
    this.rocket = rocket;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout parameters from a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach so that attaching happens only through the explicit
    // addView, and only when the flag asks for it.
    View root = inflater.inflate(R.layout.dlg_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgUpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared; the first id that findViewById cannot
    // resolve ends the block, so later ids are never searched.
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth; assigning the result to the declared type requires the layout to use that widget
      // class for each id.
      id = R.id.btn_space;
      Space btnSpace = rootView.findViewById(id);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.force_ok_btn;
      TextView forceOkBtn = rootView.findViewById(id);
      if (forceOkBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rocket;
      ImageView rocket = rootView.findViewById(id);
      if (rocket == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the root must be a FrameLayout for this
      // cast to hold.
      return new DlgUpBinding((FrameLayout) rootView, btnSpace, cancelBtn, contentTv, forceOkBtn,
          okBtn, rocket, titleTv);
    }
    // Failure raises NullPointerException instead of returning null, so callers of bind or inflate
    // never receive a partly filled binding.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
