/*
 * Connects the use_guide layout to an object holding its ConstraintLayout root, a LinearLayout
 * named dotsLl, a step text view and an androidx ViewPager. bind looks these up by id once after
 * inflate builds the tree, and callers then work with the fields directly.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class UseGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dotsLl;

  @NonNull
  public final TextView stepTv;

  /**
   * Cast from the result of findViewById, so the layout's vp element must be an androidx ViewPager
   * or a subclass, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager vp;

  public UseGuideBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dotsLl,
      @NonNull TextView stepTv, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.dotsLl = dotsLl;
    this.stepTv = stepTv;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and without attaching, leaving the caller to
    // place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.use_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseGuideBinding bind(@NonNull View rootView) {
    // Breaks out as soon as a required view is missing.
    int id;
    // Checked in order dots_ll, step_tv, vp; a missing dots_ll stops the search before the other
    // two are tried.
    missingId: {
      id = R.id.dots_ll;
      LinearLayout dotsLl = (LinearLayout) rootView.findViewById(id);
      if (dotsLl == null) {
        break missingId;
      }

      id = R.id.step_tv;
      TextView stepTv = (TextView) rootView.findViewById(id);
      if (stepTv == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = (ViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new UseGuideBinding((ConstraintLayout) rootView, dotsLl, stepTv, vp);
    }
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
