/*
 * Binds the promote-star item layout: a ConstraintLayout root holding a barrier, an icon, count,
 * old-count, suffix, price and save texts, a price button container and a top divider. The inflate
 * overloads create the tree and then call bind. bind resolves each of the nine children by id in a
 * fixed order and constructs the binding only after all of them are found. If a child is absent,
 * the lookup chain stops at that child and a NullPointerException is thrown. No binding ever
 * exists with a null field.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class ItemPromoteStarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier countB;

  @NonNull
  public final TextView countSuffix;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView oldCountTv;

  @NonNull
  public final LinearLayout priceBtn;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final View topDiv;

  public ItemPromoteStarBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier countB,
      @NonNull TextView countSuffix, @NonNull TextView countTv, @NonNull ImageView icon,
      @NonNull TextView oldCountTv, @NonNull LinearLayout priceBtn, @NonNull TextView priceTv,
      @NonNull TextView saveTv, @NonNull View topDiv) {
    this.rootView = rootView;
    this.countB = countB;
    this.countSuffix = countSuffix;
    this.countTv = countTv;
    this.icon = icon;
    this.oldCountTv = oldCountTv;
    this.priceBtn = priceBtn;
    this.priceTv = priceTv;
    this.saveTv = saveTv;
    this.topDiv = topDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoteStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent; the returned root is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoteStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens separately below. With
    // attachToParent true and parent null, the addView call throws.
    View root = inflater.inflate(R.layout.item_promote_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoteStarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    missingId: {
      // The Barrier is looked up like any view even though it only positions others; its absence
      // fails the bind just as a visible view would.
      id = R.id.count_b;
      Barrier countB = rootView.findViewById(id);
      if (countB == null) {
        break missingId;
      }

      id = R.id.count_suffix;
      TextView countSuffix = rootView.findViewById(id);
      if (countSuffix == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.old_count_tv;
      TextView oldCountTv = rootView.findViewById(id);
      if (oldCountTv == null) {
        break missingId;
      }

      id = R.id.price_btn;
      // The price button is typed as LinearLayout, so a view with this id must be a LinearLayout,
      // or the assignment from the generic findViewById throws ClassCastException.
      LinearLayout priceBtn = rootView.findViewById(id);
      if (priceBtn == null) {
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

      id = R.id.top_div;
      // topDiv is typed as plain View, so any view class carrying this id passes the lookup.
      View topDiv = rootView.findViewById(id);
      if (topDiv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose top element is another type fails
      // with ClassCastException rather than the missing-view exception.
      return new ItemPromoteStarBinding((ConstraintLayout) rootView, countB, countSuffix, countTv,
          icon, oldCountTv, priceBtn, priceTv, saveTv, topDiv);
    }
    // Only reached via a break, meaning one of the nine lookups returned null and id names that
    // view.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
