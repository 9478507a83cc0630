/*
 * Wraps the inflated dialog_loading layout so callers reach its root FrameLayout and its single
 * CircularProgressBar as typed fields instead of repeated lookups. Both inflate overloads end in
 * bind, and bind can also be given an existing view directly. bind is where the layout is checked:
 * a missing progress bar makes it throw instead of returning a half-filled object.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircularProgressBar cpb;

  public DialogLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressBar cpb) {
    this.rootView = rootView;
    this.cpb = cpb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching
    // is done by hand below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump with break straight past the return to the throw
    // after the block.
    missingId: {
      id = R.id.cpb;
      CircularProgressBar cpb = rootView.findViewById(id);
      if (cpb == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a FrameLayout; any other root type ends in
      // a ClassCastException here.
      return new DialogLoadingBinding((FrameLayout) rootView, cpb);
    }
    // Reached only after a break; the NullPointerException message is built by joining two
    // StringDecoder.decode results with concat.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
