/*
 * Binds buy_stars_dialog: a FrameLayout root holding the images close_iv and top_post_iv, a
 * divider view and the LinearLayout item_ll. inflate hands the inflated tree to bind, which
 * resolves the four children in the order close_iv, divider, item_ll, top_post_iv. It returns a
 * binding when all are present and throws NullPointerException at the first missing one.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

import app.text.StringDecoder;

public final class BuyStarsDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as plain View, so any widget with id divider satisfies the lookup. The other three views
   * must match their declared types, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final ImageView topPostIv;

  public BuyStarsDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull View divider, @NonNull LinearLayout itemLl, @NonNull ImageView topPostIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.divider = divider;
    this.itemLl = itemLl;
    this.topPostIv = topPostIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyStarsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyStarsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching is done manually, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.buy_stars_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyStarsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Example: if item_ll is absent, closeIv and divider are found, id is left at R.id.item_ll,
    // and top_post_iv is not looked up.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = rootView.findViewById(id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.top_post_iv;
      ImageView topPostIv = rootView.findViewById(id);
      if (topPostIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new BuyStarsDialogBinding((FrameLayout) rootView, closeIv, divider, itemLl, topPostIv);
    }
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
