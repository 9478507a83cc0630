/*
 * Binds the full_rv layout, whose ConstraintLayout root holds a circular progress bar, a loading
 * label and a RecyclerView. inflate creates the views and passes them to bind. bind pulls the
 * three children out by id and stops at the first missing one with a NullPointerException.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class FullRvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Assigned from the generic findViewById, so the XML element must be a CircularProgressBar or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final CircularProgressBar loadingBar;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final RecyclerView rv;

  public FullRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar loadingBar, @NonNull TextView loadingTv,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.loadingTv = loadingTv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is attached only after inflation and only on request; attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static FullRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullRvBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and ends in the exception below.
    int id;
    // Checks loadingBar, then loadingTv, then rv; a null at any step skips the return.
    missingId: {
      id = R.id.loadingBar;
      CircularProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.loadingTv;
      TextView loadingTv = rootView.findViewById(id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new FullRvBinding((ConstraintLayout) rootView, loadingBar, loadingTv, rv);
    }
    // Any missing child ends here, so a broken layout fails when bound rather than on first use.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
