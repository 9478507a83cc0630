/*
 * Holds the views of a video_info_item layout: a ConstraintLayout root, a cover image, a CardView
 * and a select image. inflate builds the tree and bind finds the three children once, throwing
 * when any is missing, so holders of this object read fields instead of searching the tree.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class VideoInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverIv;

  /**
   * Requires the androidx CardView class at img_card, because bind casts the looked-up view to it.
   */
  @NonNull
  public final CardView imgCard;

  @NonNull
  public final ImageView selectIv;

  public VideoInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverIv,
      @NonNull CardView imgCard, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.imgCard = imgCard;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters unless attachToParent is true, in which case it
   * must be non-null for addView.
   */
  @NonNull
  public static VideoInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = (ImageView) rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.img_card;
      CardView imgCard = (CardView) rootView.findViewById(id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = (ImageView) rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      // Reached once all three ids resolve; the root cast assumes a ConstraintLayout and throws
      // ClassCastException for any other root type.
      return new VideoInfoItemBinding((ConstraintLayout) rootView, coverIv, imgCard, selectIv);
    }
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
