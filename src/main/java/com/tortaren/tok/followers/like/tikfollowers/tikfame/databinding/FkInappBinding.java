/*
 * Exposes the views of the fk_inapp layout as typed fields: a ConstraintLayout root, a
 * TintDrawableTextView, a RecyclerView, two TextViews, a Space and a plain View. inflate builds
 * the tree from R.layout.fk_inapp and passes it to bind. bind finds the six child ids in order and
 * returns a binding only when every one resolves; otherwise it throws.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.TintDrawableTextView;

public final class FkInappBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the app's TintDrawableTextView, so bind requires the view under back_tv to be of that
   * class.
   */
  @NonNull
  public final TintDrawableTextView backTv;

  /**
   * The binding only exposes the RecyclerView; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView starTv;

  @NonNull
  public final Space titleSpaceS;

  @NonNull
  public final TextView titleTv;

  /**
   * Declared as plain View, so any widget class under top_bg_v satisfies bind.
   */
  @NonNull
  public final View topBgV;

  public FkInappBinding(@NonNull ConstraintLayout rootView, @NonNull TintDrawableTextView backTv,
      @NonNull RecyclerView rv, @NonNull TextView starTv, @NonNull Space titleSpaceS,
      @NonNull TextView titleTv, @NonNull View topBgV) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.rv = rv;
    this.starTv = starTv;
    this.titleSpaceS = titleSpaceS;
    this.titleTv = titleTv;
    this.topBgV = topBgV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FkInappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FkInappBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached by the inflater; the explicit addView below attaches only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fk_inapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FkInappBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block; for example, if rv is absent,
    // back_tv is found, rv fails and the remaining four ids are never searched.
    missingId: {
      id = R.id.back_tv;
      TintDrawableTextView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.star_tv;
      TextView starTv = rootView.findViewById(id);
      if (starTv == null) {
        break missingId;
      }

      id = R.id.title_space_s;
      Space titleSpaceS = rootView.findViewById(id);
      if (titleSpaceS == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bg_v;
      View topBgV = rootView.findViewById(id);
      if (topBgV == null) {
        break missingId;
      }

      // Reached only when all six views exist; the layout root must be a ConstraintLayout for the
      // cast to succeed.
      return new FkInappBinding((ConstraintLayout) rootView, backTv, rv, starTv, titleSpaceS,
          titleTv, topBgV);
    }
    // Failure path: the message comes from StringDecoder.decode calls joined with concat, and no
    // binding is returned.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
