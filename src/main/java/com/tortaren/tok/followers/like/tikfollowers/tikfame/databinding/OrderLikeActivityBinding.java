/*
 * Holds typed references to the thirteen child views of the order_like_activity layout, whose root
 * is a ConstraintLayout, among them a custom TintableImageView and a RecyclerView. inflate builds
 * the view tree and passes it to bind, and bind can also be called on a tree that was already
 * inflated, for example one set as an activity's content. bind looks the children up one after
 * another in a fixed order and builds the binding only once all of them are found. Any missing id
 * ends the lookup and throws, so callers either get a fully filled binding or an exception.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.TintableImageView;

public final class OrderLikeActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addLikeTv;

  @NonNull
  public final TintableImageView backIv;

  @NonNull
  public final LinearLayout buyBtn;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final View likeCountBg;

  @NonNull
  public final ImageView likeHeartIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View titleSpaceS;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topDividerV;

  public OrderLikeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addLikeTv,
      @NonNull TintableImageView backIv, @NonNull LinearLayout buyBtn, @NonNull ImageView coinIv,
      @NonNull TextView descTv, @NonNull LinearLayout errorLayout, @NonNull View likeCountBg,
      @NonNull ImageView likeHeartIv, @NonNull TextView priceTv, @NonNull RecyclerView rv,
      @NonNull View titleSpaceS, @NonNull TextView titleTv, @NonNull View topDividerV) {
    this.rootView = rootView;
    this.addLikeTv = addLikeTv;
    this.backIv = backIv;
    this.buyBtn = buyBtn;
    this.coinIv = coinIv;
    this.descTv = descTv;
    this.errorLayout = errorLayout;
    this.likeCountBg = likeCountBg;
    this.likeHeartIv = likeHeartIv;
    this.priceTv = priceTv;
    this.rv = rv;
    this.titleSpaceS = titleSpaceS;
    this.titleTv = titleTv;
    this.topDividerV = topDividerV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLikeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters from the XML have no container to apply to, and
    // the caller must add the view to wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLikeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call; attaching, when asked for, is done by addView,
    // so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.order_like_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLikeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing from the layout.
    int id;
    missingId: {
      id = R.id.addLikeTv;
      TextView addLikeTv = rootView.findViewById(id);
      if (addLikeTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      // findViewById is generic, so the result is cast to TintableImageView on assignment; a view
      // with this id but of another type throws ClassCastException instead of taking the
      // missing-view branch.
      TintableImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.buyBtn;
      LinearLayout buyBtn = rootView.findViewById(id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = rootView.findViewById(id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.likeCountBg;
      View likeCountBg = rootView.findViewById(id);
      if (likeCountBg == null) {
        break missingId;
      }

      id = R.id.likeHeartIv;
      ImageView likeHeartIv = rootView.findViewById(id);
      if (likeHeartIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rv;
      // As with every lookup here, findViewById searches the root and all its descendants, so the
      // id only has to exist somewhere in the tree, not as a direct child.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleSpaceS;
      View titleSpaceS = rootView.findViewById(id);
      if (titleSpaceS == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topDividerV;
      View topDividerV = rootView.findViewById(id);
      if (topDividerV == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded at this point; the root itself is cast to
      // ConstraintLayout, which fails with ClassCastException if the layout root is of another
      // type.
      return new OrderLikeActivityBinding((ConstraintLayout) rootView, addLikeTv, backIv, buyBtn,
          coinIv, descTv, errorLayout, likeCountBg, likeHeartIv, priceTv, rv, titleSpaceS, titleTv,
          topDividerV);
    }
    String missingId = StringDecoder.decode("");
    // Only a failed lookup leads here, for example when a layout variant lacks rv, so the thrown
    // exception replaces a binding with a null field.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
