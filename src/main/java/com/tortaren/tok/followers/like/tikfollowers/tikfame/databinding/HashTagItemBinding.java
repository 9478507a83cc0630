/*
 * Binds the hash_tag_item layout, whose FrameLayout root holds a tag text view and a delete icon.
 * inflate builds the tree and hands it to bind. bind finds both children by id and throws
 * NullPointerException if either is missing.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

/**
 * Unlike the other bindings here, the root is a FrameLayout, and bind casts to that type.
 */
public final class HashTagItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView tagDeleteIv;

  @NonNull
  public final TextView tagTv;

  public HashTagItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView tagDeleteIv,
      @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.tagDeleteIv = tagDeleteIv;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HashTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so parent must then be non-null.
   */
  @NonNull
  public static HashTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hash_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HashTagItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and ends in the exception below.
    int id;
    // tag_delete_iv is checked before tag_tv; the first missing one ends the block.
    missingId: {
      id = R.id.tag_delete_iv;
      ImageView tagDeleteIv = rootView.findViewById(id);
      if (tagDeleteIv == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      // Both views found; the cast fails with ClassCastException if the root is not a FrameLayout.
      return new HashTagItemBinding((FrameLayout) rootView, tagDeleteIv, tagTv);
    }
    // Reached only after a break, never after the return above.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
