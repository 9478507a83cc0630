/*
 * Gives typed access to the views of R.layout.main_tab_more, built from a root that is a
 * ConstraintLayout. The inflate overloads inflate that layout and delegate to bind. bind finds
 * fourteen required children by id and passes them, with the root, to the constructor, or throws a
 * NullPointerException when one is missing. Instances only hold these final references.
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

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.ad.NativeExpressViews;

/**
 * Instances are immutable holders; any view state changes made through these fields live in the
 * views themselves, not in the binding.
 */
public final class MainTabMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView allTask;

  /**
   * This field has the app's own NativeExpressViews type, so the layout element with this id must
   * be that class or a subclass for bind's cast to succeed.
   */
  @NonNull
  public final NativeExpressViews bottomAdV;

  @NonNull
  public final TextView followersTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView likesTv;

  @NonNull
  public final ConstraintLayout profileCl;

  @NonNull
  public final TextView reportProblem;

  @NonNull
  public final Space spaceS;

  @NonNull
  public final TextView starsTv;

  @NonNull
  public final TextView switchAccount;

  @NonNull
  public final Space titleSpaceS;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topDividerV;

  @NonNull
  public final TextView usernameTv;

  /**
   * Assigns each reference unchanged; callers other than bind must ensure none is null, since
   * nothing here checks.
   */
  public MainTabMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allTask,
      @NonNull NativeExpressViews bottomAdV, @NonNull TextView followersTv,
      @NonNull ImageView headIv, @NonNull TextView likesTv, @NonNull ConstraintLayout profileCl,
      @NonNull TextView reportProblem, @NonNull Space spaceS, @NonNull TextView starsTv,
      @NonNull TextView switchAccount, @NonNull Space titleSpaceS, @NonNull TextView titleTv,
      @NonNull View topDividerV, @NonNull TextView usernameTv) {
    this.rootView = rootView;
    this.allTask = allTask;
    this.bottomAdV = bottomAdV;
    this.followersTv = followersTv;
    this.headIv = headIv;
    this.likesTv = likesTv;
    this.profileCl = profileCl;
    this.reportProblem = reportProblem;
    this.spaceS = spaceS;
    this.starsTv = starsTv;
    this.switchAccount = switchAccount;
    this.titleSpaceS = titleSpaceS;
    this.titleTv = titleTv;
    this.topDividerV = topDividerV;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and its layout attributes
    // unresolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the manual addView below does so only when asked, and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.main_tab_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after the optional addView, so a failed bind can still leave
    // the root inside the parent.
    return bind(root);
  }

  @NonNull
  public static MainTabMoreBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found leaves the block and throws below.
    int id;
    // Each lookup below either succeeds or breaks out of this block; all fourteen must succeed
    // before the constructor call is reached.
    missingId: {
      id = R.id.all_task;
      TextView allTask = rootView.findViewById(id);
      if (allTask == null) {
        break missingId;
      }

      id = R.id.bottom_ad_v;
      // The typed local casts the found view to NativeExpressViews, so an element of another class
      // with this id fails with ClassCastException rather than a break.
      NativeExpressViews bottomAdV = rootView.findViewById(id);
      if (bottomAdV == null) {
        break missingId;
      }

      id = R.id.followers_tv;
      TextView followersTv = rootView.findViewById(id);
      if (followersTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.likes_tv;
      TextView likesTv = rootView.findViewById(id);
      if (likesTv == null) {
        break missingId;
      }

      id = R.id.profile_cl;
      ConstraintLayout profileCl = rootView.findViewById(id);
      if (profileCl == null) {
        break missingId;
      }

      id = R.id.report_problem;
      TextView reportProblem = rootView.findViewById(id);
      if (reportProblem == null) {
        break missingId;
      }

      id = R.id.space_s;
      Space spaceS = rootView.findViewById(id);
      if (spaceS == null) {
        break missingId;
      }

      id = R.id.stars_tv;
      TextView starsTv = rootView.findViewById(id);
      if (starsTv == null) {
        break missingId;
      }

      id = R.id.switch_account;
      TextView switchAccount = rootView.findViewById(id);
      if (switchAccount == null) {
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

      id = R.id.top_divider_v;
      View topDividerV = rootView.findViewById(id);
      if (topDividerV == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = rootView.findViewById(id);
      if (usernameTv == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout; a different root
      // type fails here after all lookups succeed.
      return new MainTabMoreBinding((ConstraintLayout) rootView, allTask, bottomAdV, followersTv,
          headIv, likesTv, profileCl, reportProblem, spaceS, starsTv, switchAccount, titleSpaceS,
          titleTv, topDividerV, usernameTv);
    }
    // Only a failed lookup leads here, and the method ends by throwing a NullPointerException.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
