/*
 * Binds the enter_door layout, whose ConstraintLayout root holds an ImageView, a
 * CircularProgressBar and a TextView, to typed fields. Both inflate overloads build the tree from
 * R.layout.enter_door and pass it to bind, which resolves the three child ids and either returns a
 * filled binding or throws. getRoot hands back the same ConstraintLayout that bind was given.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class EnterDoorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIconIv;

  @NonNull
  public final CircularProgressBar cpb;

  @NonNull
  public final TextView loadingTv;

  public EnterDoorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIconIv,
      @NonNull CircularProgressBar cpb, @NonNull TextView loadingTv) {
    this.rootView = rootView;
    this.appIconIv = appIconIv;
    this.cpb = cpb;
    this.loadingTv = loadingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater use the parent to make layout parameters
    // for the root; the optional addView afterwards does the attaching.
    View root = inflater.inflate(R.layout.enter_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterDoorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block; for example, if loading_tv is absent,
    // the first two finds succeed, the third returns null and control jumps to the throw.
    missingId: {
      id = R.id.app_icon_iv;
      ImageView appIconIv = rootView.findViewById(id);
      if (appIconIv == null) {
        break missingId;
      }

      id = R.id.cpb;
      CircularProgressBar cpb = rootView.findViewById(id);
      if (cpb == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingTv = rootView.findViewById(id);
      if (loadingTv == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, since the whole view is cast to that type.
      return new EnterDoorBinding((ConstraintLayout) rootView, appIconIv, cpb, loadingTv);
    }
    // The exception message comes from StringDecoder.decode calls; no binding is created on this
    // path.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
