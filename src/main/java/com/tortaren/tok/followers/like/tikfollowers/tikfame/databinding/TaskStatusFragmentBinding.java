/*
 * Wraps the task_status_fragment layout, whose root is itself a RecyclerView, in an object holding
 * typed references to that root and to the view with id rv. The inflate methods create the view
 * tree and hand it to bind, which does the id lookup once so callers need not repeat findViewById.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class TaskStatusFragmentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Found through findViewById on the root, which checks the root's own id first, so if the root
   * carries id rv this field and rootView are the same object.
   */
  @NonNull
  public final RecyclerView rv;

  public TaskStatusFragmentBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskStatusFragmentBinding bind(@NonNull View rootView) {
    // Breaks out as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new TaskStatusFragmentBinding((RecyclerView) rootView, rv);
    }
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
