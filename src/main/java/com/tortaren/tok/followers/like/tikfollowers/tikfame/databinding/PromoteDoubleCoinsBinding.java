/*
 * Holds typed references to the five child views of the promote_double_coins layout, whose root is
 * a ConstraintLayout and which includes a RecyclerView and two image views. inflate builds the
 * view tree and hands it to bind, or bind is called on a tree that already exists. bind checks the
 * children in a fixed order, closeBtn, dIv, endIn, rv, timeTv, and stops at the first one that is
 * missing. Only when all five are found does it call the constructor, so a returned binding never
 * holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class PromoteDoubleCoinsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView dIv;

  @NonNull
  public final TextView endIn;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView timeTv;

  /**
   * Assigns the views without checking them; bind is the path that guarantees each one was found.
   */
  public PromoteDoubleCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView dIv, @NonNull TextView endIn,
      @NonNull RecyclerView rv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dIv = dIv;
    this.endIn = endIn;
    this.rv = rv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteDoubleCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteDoubleCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a parent that is not null, because the view is added to it with
    // addView just below.
    View root = inflater.inflate(R.layout.promote_double_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteDoubleCoinsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing from the layout.
    int id;
    missingId: {
      id = R.id.closeBtn;
      // The result is cast to ImageView on assignment, so a view with this id but a different type
      // throws ClassCastException rather than reaching the missing-view branch.
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dIv;
      ImageView dIv = rootView.findViewById(id);
      if (dIv == null) {
        break missingId;
      }

      id = R.id.endIn;
      TextView endIn = rootView.findViewById(id);
      if (endIn == null) {
        break missingId;
      }

      id = R.id.rv;
      // Fourth of the five lookups; if dIv or endIn were missing, the block would already have
      // been left before this line.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with another root type fails with
      // ClassCastException.
      return new PromoteDoubleCoinsBinding((ConstraintLayout) rootView, closeBtn, dIv, endIn, rv,
          timeTv);
    }
    String missingId = StringDecoder.decode("");
    // The exception is thrown instead of returning a partly filled binding.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
