/*
 * Gives the two_button_dialog layout a typed holder: a FrameLayout root, title and content text,
 * negative and positive button text views, and two divider views. inflate produces the tree and
 * bind resolves the six ids in a fixed order, failing on the first one absent, so an instance
 * returned by bind has every field set.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class TwoButtonDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Held as plain View and taken from findViewById without a cast in bind, so whatever widget the
   * layout uses for this divider is accepted.
   */
  @NonNull
  public final View divider2V;

  @NonNull
  public final View divider3V;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final TextView titleTv;

  public TwoButtonDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView contentTv,
      @NonNull View divider2V, @NonNull View divider3V, @NonNull TextView negativeBtn,
      @NonNull TextView positiveBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.divider2V = divider2V;
    this.divider3V = divider3V;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since the addView call below
   * dereferences it.
   */
  @NonNull
  public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_button_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonDialogBinding bind(@NonNull View rootView) {
    // Breaks out as soon as a required view is missing.
    int id;
    // Example: if content_tv and divider_2_v are found but divider_3_v is not, the third lookup
    // breaks out, the remaining three ids are never searched, and the method throws instead of
    // returning.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.divider_2_v;
      View divider2V = rootView.findViewById(id);
      if (divider2V == null) {
        break missingId;
      }

      id = R.id.divider_3_v;
      View divider3V = rootView.findViewById(id);
      if (divider3V == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      TextView negativeBtn = (TextView) rootView.findViewById(id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveBtn = (TextView) rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new TwoButtonDialogBinding((FrameLayout) rootView, contentTv, divider2V, divider3V,
          negativeBtn, positiveBtn, titleTv);
    }
    // Reached only through a break; the NullPointerException message is formed by joining two
    // decoded strings, and id at this point holds the resource id whose lookup failed.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
