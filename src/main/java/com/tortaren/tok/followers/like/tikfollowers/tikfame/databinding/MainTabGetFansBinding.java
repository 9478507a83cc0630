/*
 * Binds the inflated layout R.layout.main_tab_get_fans to typed references so callers can reach
 * its views without repeated lookups. Callers get an instance in one of two ways: an inflate
 * method inflates the layout and passes the root to bind, or they call bind directly on a view
 * they inflated themselves. bind looks up twenty-four child views by id under that root and passes
 * them, with the root, to the constructor. It throws a NullPointerException if any of them is
 * absent. The resulting object holds only final references and keeps no other state.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.text.StringDecoder;

import com.google.android.material.tabs.TabLayout;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

/**
 * Every field is final and set once, so an instance always refers to the one view hierarchy it was
 * bound to; re-inflating the layout needs a new binding from inflate or bind.
 */
public final class MainTabGetFansBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final EditText enterNameEt;

  @NonNull
  public final TextView ffCountTv;

  @NonNull
  public final TextView ffTv;

  @NonNull
  public final TextView followDesc;

  @NonNull
  public final View freeFansItemMask;

  @NonNull
  public final ImageView freeFasFingerIv;

  @NonNull
  public final ImageView loginIv;

  @NonNull
  public final ConstraintLayout loginPanel;

  @NonNull
  public final TabLayout pagerTab;

  @NonNull
  public final TextView realFollow;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final View spaceBg;

  @NonNull
  public final Space spaceFo;

  @NonNull
  public final TextView starTv;

  @NonNull
  public final Space titleSpaceS;

  @NonNull
  public final TextView titleTv;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions other views from the edges of its
   * referenced views, so it takes part in constraint solving rather than drawing content.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final View topDividerV;

  @NonNull
  public final View topMask;

  @NonNull
  public final ImageView userCoverIv;

  @NonNull
  public final ConstraintLayout userInfoPanel;

  @NonNull
  public final TextView usernameTv;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the arguments as given with no checks of its own; the NonNull annotations are only
   * hints, so going through bind is what guarantees that each reference was actually found in the
   * layout.
   */
  public MainTabGetFansBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomMask,
      @NonNull EditText enterNameEt, @NonNull TextView ffCountTv, @NonNull TextView ffTv,
      @NonNull TextView followDesc, @NonNull View freeFansItemMask,
      @NonNull ImageView freeFasFingerIv, @NonNull ImageView loginIv,
      @NonNull ConstraintLayout loginPanel, @NonNull TabLayout pagerTab,
      @NonNull TextView realFollow, @NonNull ImageView refreshIv, @NonNull View spaceBg,
      @NonNull Space spaceFo, @NonNull TextView starTv, @NonNull Space titleSpaceS,
      @NonNull TextView titleTv, @NonNull Barrier topBarrier, @NonNull View topDividerV,
      @NonNull View topMask, @NonNull ImageView userCoverIv,
      @NonNull ConstraintLayout userInfoPanel, @NonNull TextView usernameTv,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.enterNameEt = enterNameEt;
    this.ffCountTv = ffCountTv;
    this.ffTv = ffTv;
    this.followDesc = followDesc;
    this.freeFansItemMask = freeFansItemMask;
    this.freeFasFingerIv = freeFasFingerIv;
    this.loginIv = loginIv;
    this.loginPanel = loginPanel;
    this.pagerTab = pagerTab;
    this.realFollow = realFollow;
    this.refreshIv = refreshIv;
    this.spaceBg = spaceBg;
    this.spaceFo = spaceFo;
    this.starTv = starTv;
    this.titleSpaceS = titleSpaceS;
    this.titleTv = titleTv;
    this.topBarrier = topBarrier;
    this.topDividerV = topDividerV;
    this.topMask = topMask;
    this.userCoverIv = userCoverIv;
    this.userInfoPanel = userInfoPanel;
    this.usernameTv = usernameTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabGetFansBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters have no container to be resolved against,
    // and the returned view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabGetFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout attributes yield fitting LayoutParams;
    // attaching is always false here and done by addView instead. A null parent is therefore fine
    // unless attachToParent is true, when addView needs a real container.
    View root = inflater.inflate(R.layout.main_tab_get_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static MainTabGetFansBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found leaves the block and throws below.
    int id;
    // The labelled block lets every failed lookup leave with a single break; the only way to
    // finish the block normally is the return at its end.
    missingId: {
      id = R.id.bottom_mask;
      View bottomMask = rootView.findViewById(id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.enter_name_et;
      // findViewById searches rootView and its descendants; assigning the result to a typed local
      // also casts it, so a view with this id but another class raises ClassCastException instead
      // of breaking out.
      EditText enterNameEt = rootView.findViewById(id);
      if (enterNameEt == null) {
        break missingId;
      }

      id = R.id.ff_count_tv;
      TextView ffCountTv = rootView.findViewById(id);
      if (ffCountTv == null) {
        break missingId;
      }

      id = R.id.ff_tv;
      TextView ffTv = rootView.findViewById(id);
      if (ffTv == null) {
        break missingId;
      }

      id = R.id.follow_desc;
      TextView followDesc = rootView.findViewById(id);
      if (followDesc == null) {
        break missingId;
      }

      id = R.id.free_fans_item_mask;
      View freeFansItemMask = rootView.findViewById(id);
      if (freeFansItemMask == null) {
        break missingId;
      }

      id = R.id.free_fas_finger_iv;
      ImageView freeFasFingerIv = rootView.findViewById(id);
      if (freeFasFingerIv == null) {
        break missingId;
      }

      id = R.id.login_iv;
      ImageView loginIv = rootView.findViewById(id);
      if (loginIv == null) {
        break missingId;
      }

      id = R.id.login_panel;
      ConstraintLayout loginPanel = rootView.findViewById(id);
      if (loginPanel == null) {
        break missingId;
      }

      id = R.id.pager_tab;
      // TabLayout comes from the Material Components library, so the layout must use that class,
      // or a subclass, for this id.
      TabLayout pagerTab = rootView.findViewById(id);
      if (pagerTab == null) {
        break missingId;
      }

      id = R.id.real_follow;
      TextView realFollow = rootView.findViewById(id);
      if (realFollow == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = rootView.findViewById(id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.space_bg;
      View spaceBg = rootView.findViewById(id);
      if (spaceBg == null) {
        break missingId;
      }

      id = R.id.space_fo;
      Space spaceFo = rootView.findViewById(id);
      if (spaceFo == null) {
        break missingId;
      }

      id = R.id.star_tv;
      TextView starTv = rootView.findViewById(id);
      if (starTv == null) {
        break missingId;
      }

      id = R.id.title_space_s;
      Space titleSpaceS = rootView.findViewById(id);
      if (titleSpaceS == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = rootView.findViewById(id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.top_divider_v;
      View topDividerV = rootView.findViewById(id);
      if (topDividerV == null) {
        break missingId;
      }

      id = R.id.top_mask;
      View topMask = rootView.findViewById(id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.user_cover_iv;
      ImageView userCoverIv = rootView.findViewById(id);
      if (userCoverIv == null) {
        break missingId;
      }

      id = R.id.user_info_panel;
      ConstraintLayout userInfoPanel = rootView.findViewById(id);
      if (userInfoPanel == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = rootView.findViewById(id);
      if (usernameTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element itself to be a ConstraintLayout; any other
      // root type fails here even when every child was found.
      return new MainTabGetFansBinding((ConstraintLayout) rootView, bottomMask, enterNameEt,
          ffCountTv, ffTv, followDesc, freeFansItemMask, freeFasFingerIv, loginIv, loginPanel,
          pagerTab, realFollow, refreshIv, spaceBg, spaceFo, starTv, titleSpaceS, titleTv, topBarrier,
          topDividerV, topMask, userCoverIv, userInfoPanel, usernameTv, viewPager);
    }
    // Reached only through a break, after some lookup returned null; the method throws a
    // NullPointerException rather than return a partly filled binding.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
