/*
 * Holds typed references to the views of the in-app stars item layout, so callers do not have to
 * look them up again. Either inflate overload builds the view tree and passes it to bind. bind
 * finds the four text views by id under the root, casts the root to ConstraintLayout and returns a
 * binding whose fields are final. Calling bind alone wraps a tree that was inflated elsewhere. If
 * any lookup finds nothing, bind throws a NullPointerException instead of returning a binding with
 * null fields.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class ItemInappStarsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView popularTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView starsGetTv;

  public ItemInappStarsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView popularTv,
      @NonNull TextView priceTv, @NonNull TextView saveTv, @NonNull TextView starsGetTv) {
    this.rootView = rootView;
    this.popularTv = popularTv;
    this.priceTv = priceTv;
    this.saveTv = saveTv;
    this.starsGetTv = starsGetTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInappStarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInappStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view. The addView below then attaches it only on request, so a true attachToParent needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.item_inapp_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInappStarsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    missingId: {
      // findViewById searches the root and its whole subtree, so a nested view with this id also
      // satisfies the lookup.
      id = R.id.popular_tv;
      TextView popularTv = rootView.findViewById(id);
      if (popularTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.stars_get_tv;
      TextView starsGetTv = rootView.findViewById(id);
      if (starsGetTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemInappStarsBinding((ConstraintLayout) rootView, popularTv, priceTv, saveTv,
          starsGetTv);
    }
    // Reached only when a lookup returned null; at that point id still holds the identifier of the
    // view that was not found.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
