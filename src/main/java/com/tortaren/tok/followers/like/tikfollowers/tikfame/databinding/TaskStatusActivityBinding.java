/*
 * Exposes the views of R.layout.task_status_activity, a ConstraintLayout with a title panel, back
 * and share images, a TabLayout and a ViewPager2. inflate builds the tree and calls bind, which
 * fetches each of eight children by id, stops at the first absent one and throws, or else returns
 * a holder with all fields filled. Code using this holder typically pairs pagerTab with vp, but
 * any such linking is done by the caller, not here.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.text.StringDecoder;

import com.google.android.material.tabs.TabLayout;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class TaskStatusActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Typed as a plain View, so any widget with the bgV id is accepted.
   */
  @NonNull
  public final View bgV;

  /**
   * TabLayout is the Material components tab strip; bind only stores it, and connecting it to vp
   * is left to the caller.
   */
  @NonNull
  public final TabLayout pagerTab;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ConstraintLayout titlePanel;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView usernameTv;

  /**
   * ViewPager2 comes from AndroidX; an adapter must be set by the caller before it shows any
   * pages.
   */
  @NonNull
  public final ViewPager2 vp;

  public TaskStatusActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull View bgV, @NonNull TabLayout pagerTab, @NonNull ImageView shareIv,
      @NonNull ConstraintLayout titlePanel, @NonNull TextView titleTv, @NonNull TextView usernameTv,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bgV = bgV;
    this.pagerTab = pagerTab;
    this.shareIv = shareIv;
    this.titlePanel = titlePanel;
    this.titleTv = titleTv;
    this.usernameTv = usernameTv;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskStatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot create layout params for the root, so its layout_
    // attributes wait until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskStatusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching only through addView below means
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.task_status_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskStatusActivityBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and ends in the exception below.
    missingId: {
      // Each lookup walks the root's whole subtree, so views placed inside titlePanel or other
      // groups are still found from rootView.
      ImageView backIv = rootView.findViewById(R.id.backIv);
      if (backIv == null) {
        break missingId;
      }

      View bgV = rootView.findViewById(R.id.bgV);
      if (bgV == null) {
        break missingId;
      }

      TabLayout pagerTab = rootView.findViewById(R.id.pagerTab);
      if (pagerTab == null) {
        break missingId;
      }

      ImageView shareIv = rootView.findViewById(R.id.shareIv);
      if (shareIv == null) {
        break missingId;
      }

      ConstraintLayout titlePanel = rootView.findViewById(R.id.titlePanel);
      if (titlePanel == null) {
        break missingId;
      }

      TextView titleTv = rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      TextView usernameTv = rootView.findViewById(R.id.usernameTv);
      if (usernameTv == null) {
        break missingId;
      }

      // The last of eight checks; for example, if only vp were missing, all seven earlier views
      // would be looked up before the break.
      ViewPager2 vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // eight views were found.
      return new TaskStatusActivityBinding((ConstraintLayout) rootView, backIv, bgV, pagerTab,
          shareIv, titlePanel, titleTv, usernameTv, vp);
    }
    // The exception message joins two StringDecoder.decode results with concat; it is the same
    // whichever lookup failed.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
