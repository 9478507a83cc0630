/*
 * Binds the user_task_progress_activity layout, a ConstraintLayout holding a back image, share
 * image, title and username text, a Material TabLayout, a ViewPager, a Space and a divider view.
 * inflate builds the tree and bind resolves all eight children in one pass, so the code using it
 * gets every view from a single object. A missing id or a child of an unexpected type makes bind
 * throw instead of returning.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.text.StringDecoder;

import com.google.android.material.tabs.TabLayout;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class UserTaskProgressActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Typed as plain View and taken from findViewById without a cast, so any widget type under
   * center_divider_v is accepted.
   */
  @NonNull
  public final View centerDividerV;

  /**
   * TabLayout comes from the Material components library; the cast in bind requires the layout
   * element to be that class or a subclass.
   */
  @NonNull
  public final TabLayout pagerTab;

  @NonNull
  public final ImageView titleShareIv;

  /**
   * bind requires title_space_s to exist and be an android.widget.Space, so removing it from the
   * layout makes bind fail even though a Space draws nothing.
   */
  @NonNull
  public final Space titleSpaceS;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView usernameTv;

  @NonNull
  public final ViewPager vp;

  public UserTaskProgressActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull View centerDividerV, @NonNull TabLayout pagerTab,
      @NonNull ImageView titleShareIv, @NonNull Space titleSpaceS, @NonNull TextView titleTv,
      @NonNull TextView usernameTv, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.centerDividerV = centerDividerV;
    this.pagerTab = pagerTab;
    this.titleShareIv = titleShareIv;
    this.titleSpaceS = titleSpaceS;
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
  public static UserTaskProgressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTaskProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout's own root rather than the parent, which is
    // what bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.user_task_progress_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTaskProgressActivityBinding bind(@NonNull View rootView) {
    // Breaks out as soon as a required view is missing.
    int id;
    // Example: with all eight views present bind performs eight findViewById searches in the order
    // written and then one constructor call; if only vp is absent, seven succeed and the eighth
    // breaks out.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.center_divider_v;
      View centerDividerV = rootView.findViewById(id);
      if (centerDividerV == null) {
        break missingId;
      }

      id = R.id.pager_tab;
      TabLayout pagerTab = (TabLayout) rootView.findViewById(id);
      if (pagerTab == null) {
        break missingId;
      }

      id = R.id.title_share_iv;
      ImageView titleShareIv = (ImageView) rootView.findViewById(id);
      if (titleShareIv == null) {
        break missingId;
      }

      id = R.id.title_space_s;
      Space titleSpaceS = (Space) rootView.findViewById(id);
      if (titleSpaceS == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = (TextView) rootView.findViewById(id);
      if (usernameTv == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = (ViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new UserTaskProgressActivityBinding((ConstraintLayout) rootView, backIv, centerDividerV,
          pagerTab, titleShareIv, titleSpaceS, titleTv, usernameTv, vp);
    }
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
