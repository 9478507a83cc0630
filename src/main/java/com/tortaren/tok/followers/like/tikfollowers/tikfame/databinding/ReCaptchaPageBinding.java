/*
 * Holds typed references to the re_captcha_page layout, a ConstraintLayout root holding a Space
 * and a CancelWebView. inflate builds the view tree and hands it to bind, which can also take a
 * tree inflated elsewhere. bind finds both children by id and throws if either is missing.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.CancelWebView;

public final class ReCaptchaPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space titleSpaceS;

  @NonNull
  public final CancelWebView webView;

  public ReCaptchaPageBinding(@NonNull ConstraintLayout rootView, @NonNull Space titleSpaceS,
      @NonNull CancelWebView webView) {
    this.rootView = rootView;
    this.titleSpaceS = titleSpaceS;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReCaptchaPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReCaptchaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.re_captcha_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReCaptchaPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing from the layout.
    int id;
    missingId: {
      id = R.id.titleSpaceS;
      // The view under this id must really be a Space here, since the assignment casts the result;
      // another view type throws ClassCastException.
      Space titleSpaceS = rootView.findViewById(id);
      if (titleSpaceS == null) {
        break missingId;
      }

      id = R.id.webView;
      // The web view is checked second, so it is only looked up once titleSpaceS has been found.
      CancelWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new ReCaptchaPageBinding((ConstraintLayout) rootView, titleSpaceS, webView);
    }
    String missingId = StringDecoder.decode("");
    // Reached only after one of the two lookups returned null, so no binding is built without both
    // views.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
