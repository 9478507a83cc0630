/*
 * Binds dialog_daily_reward, a FrameLayout with fourteen required children. Five TextViews cover
 * the days from before yesterday to after tomorrow, and three FrameLayouts wrap today, tomorrow
 * and the day after. Month, title, subtitle, star image and text, and the receive button make up
 * the rest. inflate inflates the layout and delegates to bind, which resolves every child in a
 * fixed order. It returns a binding holding them all, or throws NullPointerException at the first
 * id not found.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

import app.text.StringDecoder;

public final class DialogDailyRewardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Only today, tomorrow and after tomorrow have FrameLayout containers here; before yesterday and
   * yesterday are bound as bare TextViews.
   */
  @NonNull
  public final FrameLayout afterTomorrowFl;

  @NonNull
  public final TextView afterTomorrowTv;

  @NonNull
  public final TextView beforeYesterdayTv;

  @NonNull
  public final TextView monthTv;

  /**
   * Typed TextView, so a Button with id receive_btn also binds, since Button extends TextView.
   */
  @NonNull
  public final TextView receiveBtn;

  @NonNull
  public final ImageView starsIv;

  @NonNull
  public final TextView starsTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout todayFl;

  @NonNull
  public final TextView todayTv;

  @NonNull
  public final FrameLayout tomorrowFl;

  @NonNull
  public final TextView tomorrowTv;

  @NonNull
  public final TextView yesterdayTv;

  public DialogDailyRewardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout afterTomorrowFl, @NonNull TextView afterTomorrowTv,
      @NonNull TextView beforeYesterdayTv, @NonNull TextView monthTv, @NonNull TextView receiveBtn,
      @NonNull ImageView starsIv, @NonNull TextView starsTv, @NonNull TextView subtitleTv,
      @NonNull TextView titleTv, @NonNull FrameLayout todayFl, @NonNull TextView todayTv,
      @NonNull FrameLayout tomorrowFl, @NonNull TextView tomorrowTv,
      @NonNull TextView yesterdayTv) {
    this.rootView = rootView;
    this.afterTomorrowFl = afterTomorrowFl;
    this.afterTomorrowTv = afterTomorrowTv;
    this.beforeYesterdayTv = beforeYesterdayTv;
    this.monthTv = monthTv;
    this.receiveBtn = receiveBtn;
    this.starsIv = starsIv;
    this.starsTv = starsTv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.todayFl = todayFl;
    this.todayTv = todayTv;
    this.tomorrowFl = tomorrowFl;
    this.tomorrowTv = tomorrowTv;
    this.yesterdayTv = yesterdayTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout parameters; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_daily_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyRewardBinding bind(@NonNull View rootView) {
    int id;
    // Ids mix camelCase such as afterTomorrowFl and snake_case such as month_tv, and each must
    // match the layout exactly. Lookups follow the constructor's parameter order, and id always
    // holds the last id tried.
    missingId: {
      id = R.id.afterTomorrowFl;
      FrameLayout afterTomorrowFl = rootView.findViewById(id);
      if (afterTomorrowFl == null) {
        break missingId;
      }

      id = R.id.afterTomorrowTv;
      TextView afterTomorrowTv = rootView.findViewById(id);
      if (afterTomorrowTv == null) {
        break missingId;
      }

      id = R.id.beforeYesterdayTv;
      TextView beforeYesterdayTv = rootView.findViewById(id);
      if (beforeYesterdayTv == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = rootView.findViewById(id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.receive_btn;
      TextView receiveBtn = rootView.findViewById(id);
      if (receiveBtn == null) {
        break missingId;
      }

      id = R.id.stars_iv;
      ImageView starsIv = rootView.findViewById(id);
      if (starsIv == null) {
        break missingId;
      }

      id = R.id.stars_tv;
      TextView starsTv = rootView.findViewById(id);
      if (starsTv == null) {
        break missingId;
      }

      // R.id values are shared across the app's layouts, and subtitle_tv and title_tv are also
      // used in buy_like_suc; the search is limited to this root's subtree, so only this dialog's
      // views are found.
      id = R.id.subtitle_tv;
      TextView subtitleTv = rootView.findViewById(id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.todayFl;
      FrameLayout todayFl = rootView.findViewById(id);
      if (todayFl == null) {
        break missingId;
      }

      id = R.id.todayTv;
      TextView todayTv = rootView.findViewById(id);
      if (todayTv == null) {
        break missingId;
      }

      id = R.id.tomorrowFl;
      FrameLayout tomorrowFl = rootView.findViewById(id);
      if (tomorrowFl == null) {
        break missingId;
      }

      id = R.id.tomorrowTv;
      TextView tomorrowTv = rootView.findViewById(id);
      if (tomorrowTv == null) {
        break missingId;
      }

      id = R.id.yesterdayTv;
      TextView yesterdayTv = rootView.findViewById(id);
      if (yesterdayTv == null) {
        break missingId;
      }

      // Fifteen arguments, ten of them TextViews, so swapping two, such as todayTv and tomorrowTv,
      // still compiles but shows the wrong day's text; the cast also requires a FrameLayout root.
      return new DialogDailyRewardBinding((FrameLayout) rootView, afterTomorrowFl, afterTomorrowTv,
          beforeYesterdayTv, monthTv, receiveBtn, starsIv, starsTv, subtitleTv, titleTv, todayFl,
          todayTv, tomorrowFl, tomorrowTv, yesterdayTv);
    }
    // Only reached through a break, after a lookup returned null.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
