/*
 * Holds typed references to the views of R.layout.tab_more, a layout rooted at a LinearLayout with
 * two text views, an image view and four TintDrawableTextView entries. The inflate overloads build
 * the view tree and delegate to bind, which also works on a view that is already inflated. bind
 * resolves each child by id in a fixed order and either returns a fully populated holder or
 * throws. A holder made by bind therefore never contains a null view.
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
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.TintDrawableTextView;

public final class TabMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TintDrawableTextView privacyPolicy;

  @NonNull
  public final TintDrawableTextView rateUs;

  @NonNull
  public final TintDrawableTextView tellFriend;

  @NonNull
  public final TintDrawableTextView watchAd;

  public TabMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView appNameTv,
      @NonNull TextView appVersion, @NonNull ImageView logoIv,
      @NonNull TintDrawableTextView privacyPolicy, @NonNull TintDrawableTextView rateUs,
      @NonNull TintDrawableTextView tellFriend, @NonNull TintDrawableTextView watchAd) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.appVersion = appVersion;
    this.logoIv = logoIv;
    this.privacyPolicy = privacyPolicy;
    this.rateUs = rateUs;
    this.tellFriend = tellFriend;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root rather than the parent. Attaching
    // happens only through addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tab_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMoreBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and ends in the exception below.
    missingId: {
      // Lookups run in field order and the first null leaves the block. For example, if
      // app_version is missing, logo_iv and the later ids are never searched.
      TextView appNameTv = rootView.findViewById(R.id.app_name_tv);
      if (appNameTv == null) {
        break missingId;
      }

      TextView appVersion = rootView.findViewById(R.id.app_version);
      if (appVersion == null) {
        break missingId;
      }

      ImageView logoIv = rootView.findViewById(R.id.logo_iv);
      if (logoIv == null) {
        break missingId;
      }

      TintDrawableTextView privacyPolicy = rootView.findViewById(R.id.privacy_policy);
      if (privacyPolicy == null) {
        break missingId;
      }

      TintDrawableTextView rateUs = rootView.findViewById(R.id.rate_us);
      if (rateUs == null) {
        break missingId;
      }

      TintDrawableTextView tellFriend = rootView.findViewById(R.id.tell_friend);
      if (tellFriend == null) {
        break missingId;
      }

      TintDrawableTextView watchAd = rootView.findViewById(R.id.watch_ad);
      if (watchAd == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type raises
      // ClassCastException here, after every lookup has already succeeded.
      return new TabMoreBinding((LinearLayout) rootView, appNameTv, appVersion, logoIv,
          privacyPolicy, rateUs, tellFriend, watchAd);
    }
    // The exception message is the concatenation of two StringDecoder.decode results, built the
    // same way whichever view was absent.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
