/*
 * Binds the fb_ad_list_item layout to typed fields: a FrameLayout root, a Button, three TextViews
 * and two FrameLayout containers. inflate creates the tree, optionally adds it to a parent by
 * hand, and forwards it to bind. bind looks up the six child ids in declaration order and either
 * returns a fully populated binding or throws on the first missing id.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class FbAdListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as Button, so bind requires the view under ad_action_tv to be a Button or subclass.
   */
  @NonNull
  public final Button adActionTv;

  @NonNull
  public final TextView adBodyTv;

  /**
   * Held as a FrameLayout, a ViewGroup, so callers can add child views into it.
   */
  @NonNull
  public final FrameLayout adChoicesContainer;

  /**
   * Also a FrameLayout, so other views can be placed inside it at run time.
   */
  @NonNull
  public final FrameLayout adCoverContainer;

  @NonNull
  public final TextView adSign;

  @NonNull
  public final TextView adTitleTv;

  public FbAdListItemBinding(@NonNull FrameLayout rootView, @NonNull Button adActionTv,
      @NonNull TextView adBodyTv, @NonNull FrameLayout adChoicesContainer,
      @NonNull FrameLayout adCoverContainer, @NonNull TextView adSign,
      @NonNull TextView adTitleTv) {
    this.rootView = rootView;
    this.adActionTv = adActionTv;
    this.adBodyTv = adBodyTv;
    this.adChoicesContainer = adChoicesContainer;
    this.adCoverContainer = adCoverContainer;
    this.adSign = adSign;
    this.adTitleTv = adTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbAdListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbAdListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout parameters; addView then attaches
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fb_ad_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbAdListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null lookup into a jump to the throw, skipping every later id;
    // for example, a missing ad_sign stops after four finds.
    missingId: {
      id = R.id.ad_action_tv;
      Button adActionTv = rootView.findViewById(id);
      if (adActionTv == null) {
        break missingId;
      }

      id = R.id.ad_body_tv;
      TextView adBodyTv = rootView.findViewById(id);
      if (adBodyTv == null) {
        break missingId;
      }

      id = R.id.ad_choices_container;
      FrameLayout adChoicesContainer = rootView.findViewById(id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.ad_cover_container;
      FrameLayout adCoverContainer = rootView.findViewById(id);
      if (adCoverContainer == null) {
        break missingId;
      }

      id = R.id.ad_sign;
      TextView adSign = rootView.findViewById(id);
      if (adSign == null) {
        break missingId;
      }

      id = R.id.ad_title_tv;
      TextView adTitleTv = rootView.findViewById(id);
      if (adTitleTv == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the layout root to be a FrameLayout.
      return new FbAdListItemBinding((FrameLayout) rootView, adActionTv, adBodyTv,
          adChoicesContainer, adCoverContainer, adSign, adTitleTv);
    }
    // Raising NullPointerException here means no caller ever sees a binding with a null field.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
