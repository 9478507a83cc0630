/*
 * Holds typed references to the poster_item layout, a ConstraintLayout root with a text view and
 * an image view. inflate builds the view tree and hands it to bind, and bind can also be given a
 * tree inflated elsewhere. bind finds both children by id, throws if either is missing, and
 * otherwise builds the binding through the constructor.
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

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class PosterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView heartsTv;

  @NonNull
  public final ImageView posterIv;

  public PosterItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView heartsTv,
      @NonNull ImageView posterIv) {
    this.rootView = rootView;
    this.heartsTv = heartsTv;
    this.posterIv = posterIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; if attachToParent is true the parent must
    // not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.poster_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing from the layout.
    int id;
    missingId: {
      id = R.id.heartsTv;
      // Looked up first, so when both views are missing it is this lookup that ends the block.
      TextView heartsTv = rootView.findViewById(id);
      if (heartsTv == null) {
        break missingId;
      }

      id = R.id.posterIv;
      ImageView posterIv = rootView.findViewById(id);
      if (posterIv == null) {
        break missingId;
      }

      // Both children are found; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new PosterItemBinding((ConstraintLayout) rootView, heartsTv, posterIv);
    }
    String missingId = StringDecoder.decode("");
    // Only reached by a break out of the block above, so no binding is returned while a view is
    // missing.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
