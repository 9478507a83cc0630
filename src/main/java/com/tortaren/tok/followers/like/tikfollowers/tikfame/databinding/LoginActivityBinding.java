/*
 * Binds the login screen layout: hint images, two Space views, hint and nickname texts, an entry
 * row with a name EditText, a continue text and a later button, all under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind resolves all ten children in a fixed order
 * and returns the binding only when each one is found. A missing view ends in a
 * NullPointerException, so code holding this binding can use every field without null checks.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomHintIv;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space btnSpace;

  @NonNull
  public final TextView enterHintTv;

  @NonNull
  public final LinearLayout enterLl;

  @NonNull
  public final EditText enterNameEt;

  @NonNull
  public final TextView enterTtUNameContinueTv;

  @NonNull
  public final TextView loginLaterBtn;

  @NonNull
  public final TextView notNicknameTv;

  @NonNull
  public final ImageView topHintIv;

  public LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomHintIv,
      @NonNull Space bottomSpace, @NonNull Space btnSpace, @NonNull TextView enterHintTv,
      @NonNull LinearLayout enterLl, @NonNull EditText enterNameEt,
      @NonNull TextView enterTtUNameContinueTv, @NonNull TextView loginLaterBtn,
      @NonNull TextView notNicknameTv, @NonNull ImageView topHintIv) {
    this.rootView = rootView;
    this.bottomHintIv = bottomHintIv;
    this.bottomSpace = bottomSpace;
    this.btnSpace = btnSpace;
    this.enterHintTv = enterHintTv;
    this.enterLl = enterLl;
    this.enterNameEt = enterNameEt;
    this.enterTtUNameContinueTv = enterTtUNameContinueTv;
    this.loginLaterBtn = loginLaterBtn;
    this.notNicknameTv = notNicknameTv;
    this.topHintIv = topHintIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; suitable when the result is set as a whole screen's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call, so the view joins the parent only via the addView
    // below; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.bottom_hint_iv;
      ImageView bottomHintIv = rootView.findViewById(id);
      if (bottomHintIv == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      // Space views take part in the check too; removing one from the layout fails the bind even
      // though it draws nothing.
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btn_space;
      Space btnSpace = rootView.findViewById(id);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.enter_hint_tv;
      TextView enterHintTv = rootView.findViewById(id);
      if (enterHintTv == null) {
        break missingId;
      }

      id = R.id.enter_ll;
      LinearLayout enterLl = rootView.findViewById(id);
      if (enterLl == null) {
        break missingId;
      }

      id = R.id.enter_name_et;
      // The name field must be an EditText; a plain TextView under this id throws
      // ClassCastException on assignment.
      EditText enterNameEt = rootView.findViewById(id);
      if (enterNameEt == null) {
        break missingId;
      }

      id = R.id.enter_tt_u_name_continue_tv;
      TextView enterTtUNameContinueTv = rootView.findViewById(id);
      if (enterTtUNameContinueTv == null) {
        break missingId;
      }

      id = R.id.login_later_btn;
      TextView loginLaterBtn = rootView.findViewById(id);
      if (loginLaterBtn == null) {
        break missingId;
      }

      id = R.id.not_nickname_tv;
      TextView notNicknameTv = rootView.findViewById(id);
      if (notNicknameTv == null) {
        break missingId;
      }

      id = R.id.top_hint_iv;
      ImageView topHintIv = rootView.findViewById(id);
      if (topHintIv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the ten children are passed in the same order
      // as the constructor parameters.
      return new LoginActivityBinding((ConstraintLayout) rootView, bottomHintIv, bottomSpace,
          btnSpace, enterHintTv, enterLl, enterNameEt, enterTtUNameContinueTv, loginLaterBtn,
          notNicknameTv, topHintIv);
    }
    // Reached only through a break after a null lookup; id still holds the id of the view that was
    // not found.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
