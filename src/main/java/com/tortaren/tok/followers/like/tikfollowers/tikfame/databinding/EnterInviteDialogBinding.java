/*
 * Maps the enter_invite_dialog layout onto typed fields: a FrameLayout root, two TextViews used as
 * buttons, a divider view, an EditText for text input, two more TextViews and an ImageView.
 * Callers get an instance from inflate, which creates the tree and delegates to bind, or from bind
 * on a view they already have. bind checks all seven child ids in order and throws on the first
 * one it cannot find, so every field of a returned binding refers to a real view.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class EnterInviteDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView continueBtn;

  /**
   * Declared as plain View, so bind accepts any widget class under the divider id.
   */
  @NonNull
  public final View divider;

  /**
   * The only editable child, so text entered in the dialog is read and changed through this field.
   */
  @NonNull
  public final EditText promoCodeTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topImg;

  public EnterInviteDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView continueBtn, @NonNull View divider, @NonNull EditText promoCodeTv,
      @NonNull TextView subtitleTv, @NonNull TextView titleTv, @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
    this.divider = divider;
    this.promoCodeTv = promoCodeTv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does so only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.enter_invite_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterInviteDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on the first null lookup means later ids are skipped; for
    // example, a missing promo_code_tv stops after three successful finds.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      TextView continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.promo_code_tv;
      // Assignment to EditText requires the view under promo_code_tv to be an EditText or
      // subclass; a plain TextView there would fail with a ClassCastException.
      EditText promoCodeTv = rootView.findViewById(id);
      if (promoCodeTv == null) {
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

      id = R.id.top_img;
      ImageView topImg = rootView.findViewById(id);
      if (topImg == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast requires the root to be a FrameLayout.
      return new EnterInviteDialogBinding((FrameLayout) rootView, cancelBtn, continueBtn, divider,
          promoCodeTv, subtitleTv, titleTv, topImg);
    }
    // Throwing here keeps the contract that a returned binding has no null fields.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
