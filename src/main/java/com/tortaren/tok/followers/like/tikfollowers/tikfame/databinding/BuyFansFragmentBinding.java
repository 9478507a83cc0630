/*
 * Binds the buy_fans_fragment layout, whose ConstraintLayout root holds one RecyclerView with id
 * rv. inflate builds the view tree and passes it to bind, which looks the list up and either
 * returns a binding holding both views or throws NullPointerException when rv is absent.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

import app.text.StringDecoder;

public final class BuyFansFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  public BuyFansFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyFansFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyFansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_fans_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyFansFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and falls through to the throw, with id
    // left at the resource id whose lookup failed.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BuyFansFragmentBinding((ConstraintLayout) rootView, rv);
    }
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
