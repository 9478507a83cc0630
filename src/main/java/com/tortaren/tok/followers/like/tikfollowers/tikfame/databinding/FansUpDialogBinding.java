/*
 * Gives typed fields for the fans_up_dialog layout: a FrameLayout root, five TextViews, three of
 * them named as buttons, and an ImageView. The inflate overloads create the tree from
 * R.layout.fans_up_dialog and forward it to bind. bind resolves the six child ids one after
 * another and returns a binding only when all are found, otherwise it throws NullPointerException.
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

public final class FansUpDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView conTv;

  @NonNull
  public final TextView hasAddTv;

  @NonNull
  public final TextView largeOkBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView rateBtn;

  @NonNull
  public final ImageView topCupIv;

  public FansUpDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView conTv,
      @NonNull TextView hasAddTv, @NonNull TextView largeOkBtn, @NonNull TextView okBtn,
      @NonNull TextView rateBtn, @NonNull ImageView topCupIv) {
    this.rootView = rootView;
    this.conTv = conTv;
    this.hasAddTv = hasAddTv;
    this.largeOkBtn = largeOkBtn;
    this.okBtn = okBtn;
    this.rateBtn = rateBtn;
    this.topCupIv = topCupIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below instead of by the inflater, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fans_up_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansUpDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after this block; for example, if rate_btn is missing,
    // the four earlier finds succeed and the top_cup_iv lookup is never made.
    missingId: {
      id = R.id.con_tv;
      TextView conTv = rootView.findViewById(id);
      if (conTv == null) {
        break missingId;
      }

      id = R.id.has_add_tv;
      TextView hasAddTv = rootView.findViewById(id);
      if (hasAddTv == null) {
        break missingId;
      }

      id = R.id.large_ok_btn;
      TextView largeOkBtn = rootView.findViewById(id);
      if (largeOkBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      TextView rateBtn = rootView.findViewById(id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.top_cup_iv;
      ImageView topCupIv = rootView.findViewById(id);
      if (topCupIv == null) {
        break missingId;
      }

      // Reached once all six views are found; the root must be a FrameLayout for the cast.
      return new FansUpDialogBinding((FrameLayout) rootView, conTv, hasAddTv, largeOkBtn, okBtn,
          rateBtn, topCupIv);
    }
    // The message is built from StringDecoder.decode results joined with concat; this path never
    // returns a binding.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
