/*
 * Binds the buy_star_tab_free_star layout, a ConstraintLayout holding four ConstraintLayout
 * sections: enter_invite, invite_friend, rate_us and watch_ad. The sections carry their own icons,
 * texts and LinearLayout red buttons. inflate builds the tree and passes it to bind, which
 * resolves all nineteen child views by id and returns a binding holding each of them. If any view
 * is missing, bind throws NullPointerException. Callers reach the views through the public final
 * fields and never look them up again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

import app.text.StringDecoder;

public final class BuyStarTabFreeStarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Containers for each section, with the views that share its name prefix, are resolved
   * separately, so finding a container says nothing about whether its children exist.
   */
  @NonNull
  public final ConstraintLayout enterInvite;

  @NonNull
  public final ImageView enterInviteIv;

  /**
   * findViewById casts to the field's type without checking, so a view with this id that is not a
   * LinearLayout throws ClassCastException in bind rather than NullPointerException.
   */
  @NonNull
  public final LinearLayout enterInviteRedBtn;

  @NonNull
  public final TextView enterInviteTv;

  @NonNull
  public final TextView enterInviteTxt;

  /**
   * Unlike the other sections, rate_us has only an icon and one text and no red button.
   */
  @NonNull
  public final ImageView iconRate;

  @NonNull
  public final ConstraintLayout inviteFriend;

  @NonNull
  public final ImageView inviteFriendIv;

  @NonNull
  public final TextView inviteFriendTxt;

  @NonNull
  public final LinearLayout inviteRedBtn;

  @NonNull
  public final TextView inviteTitleTv;

  @NonNull
  public final TextView rateTxt;

  @NonNull
  public final ConstraintLayout rateUs;

  @NonNull
  public final ConstraintLayout watchAd;

  @NonNull
  public final TextView watchAdDescTv;

  @NonNull
  public final ImageView watchAdIv;

  @NonNull
  public final LinearLayout watchAdRedBtn;

  @NonNull
  public final TextView watchAdTitleTv;

  @NonNull
  public final TextView watchAdTxt;

  public BuyStarTabFreeStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout enterInvite, @NonNull ImageView enterInviteIv,
      @NonNull LinearLayout enterInviteRedBtn, @NonNull TextView enterInviteTv,
      @NonNull TextView enterInviteTxt, @NonNull ImageView iconRate,
      @NonNull ConstraintLayout inviteFriend, @NonNull ImageView inviteFriendIv,
      @NonNull TextView inviteFriendTxt, @NonNull LinearLayout inviteRedBtn,
      @NonNull TextView inviteTitleTv, @NonNull TextView rateTxt, @NonNull ConstraintLayout rateUs,
      @NonNull ConstraintLayout watchAd, @NonNull TextView watchAdDescTv,
      @NonNull ImageView watchAdIv, @NonNull LinearLayout watchAdRedBtn,
      @NonNull TextView watchAdTitleTv, @NonNull TextView watchAdTxt) {
    // The constructor stores references without checking them; only bind guarantees that every
    // argument was really found under the root.
    this.rootView = rootView;
    this.enterInvite = enterInvite;
    this.enterInviteIv = enterInviteIv;
    this.enterInviteRedBtn = enterInviteRedBtn;
    this.enterInviteTv = enterInviteTv;
    this.enterInviteTxt = enterInviteTxt;
    this.iconRate = iconRate;
    this.inviteFriend = inviteFriend;
    this.inviteFriendIv = inviteFriendIv;
    this.inviteFriendTxt = inviteFriendTxt;
    this.inviteRedBtn = inviteRedBtn;
    this.inviteTitleTv = inviteTitleTv;
    this.rateTxt = rateTxt;
    this.rateUs = rateUs;
    this.watchAd = watchAd;
    this.watchAdDescTv = watchAdDescTv;
    this.watchAdIv = watchAdIv;
    this.watchAdRedBtn = watchAdRedBtn;
    this.watchAdTitleTv = watchAdTitleTv;
    this.watchAdTxt = watchAdTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyStarTabFreeStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyStarTabFreeStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; a null parent with attachToParent true throws at
    // addView below.
    View root = inflater.inflate(R.layout.buy_star_tab_free_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyStarTabFreeStarBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups run in alphabetical order of id name, each setting id first so that it
    // names the failing view when the block is left. Example: if rate_us is absent, the twelve
    // views before it are found, id ends at R.id.rate_us, and the six watch_ad views are never
    // searched.
    missingId: {
      id = R.id.enter_invite;
      ConstraintLayout enterInvite = rootView.findViewById(id);
      if (enterInvite == null) {
        break missingId;
      }

      id = R.id.enter_invite_iv;
      ImageView enterInviteIv = rootView.findViewById(id);
      if (enterInviteIv == null) {
        break missingId;
      }

      id = R.id.enter_invite_red_btn;
      LinearLayout enterInviteRedBtn = rootView.findViewById(id);
      if (enterInviteRedBtn == null) {
        break missingId;
      }

      id = R.id.enter_invite_tv;
      TextView enterInviteTv = rootView.findViewById(id);
      if (enterInviteTv == null) {
        break missingId;
      }

      id = R.id.enter_invite_txt;
      TextView enterInviteTxt = rootView.findViewById(id);
      if (enterInviteTxt == null) {
        break missingId;
      }

      id = R.id.icon_rate;
      ImageView iconRate = rootView.findViewById(id);
      if (iconRate == null) {
        break missingId;
      }

      id = R.id.invite_friend;
      ConstraintLayout inviteFriend = rootView.findViewById(id);
      if (inviteFriend == null) {
        break missingId;
      }

      id = R.id.invite_friend_iv;
      ImageView inviteFriendIv = rootView.findViewById(id);
      if (inviteFriendIv == null) {
        break missingId;
      }

      id = R.id.invite_friend_txt;
      TextView inviteFriendTxt = rootView.findViewById(id);
      if (inviteFriendTxt == null) {
        break missingId;
      }

      id = R.id.invite_red_btn;
      LinearLayout inviteRedBtn = rootView.findViewById(id);
      if (inviteRedBtn == null) {
        break missingId;
      }

      id = R.id.invite_title_tv;
      TextView inviteTitleTv = rootView.findViewById(id);
      if (inviteTitleTv == null) {
        break missingId;
      }

      id = R.id.rate_txt;
      TextView rateTxt = rootView.findViewById(id);
      if (rateTxt == null) {
        break missingId;
      }

      id = R.id.rate_us;
      ConstraintLayout rateUs = rootView.findViewById(id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.watch_ad;
      ConstraintLayout watchAd = rootView.findViewById(id);
      if (watchAd == null) {
        break missingId;
      }

      id = R.id.watch_ad_desc_tv;
      TextView watchAdDescTv = rootView.findViewById(id);
      if (watchAdDescTv == null) {
        break missingId;
      }

      id = R.id.watch_ad_iv;
      ImageView watchAdIv = rootView.findViewById(id);
      if (watchAdIv == null) {
        break missingId;
      }

      id = R.id.watch_ad_red_btn;
      LinearLayout watchAdRedBtn = rootView.findViewById(id);
      if (watchAdRedBtn == null) {
        break missingId;
      }

      id = R.id.watch_ad_title_tv;
      TextView watchAdTitleTv = rootView.findViewById(id);
      if (watchAdTitleTv == null) {
        break missingId;
      }

      id = R.id.watch_ad_txt;
      TextView watchAdTxt = rootView.findViewById(id);
      if (watchAdTxt == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, and many neighbours share a type:
      // enterInviteTv and enterInviteTxt are both TextView, so swapping them compiles but binds
      // each field to the other view.
      return new BuyStarTabFreeStarBinding((ConstraintLayout) rootView, enterInvite, enterInviteIv,
          enterInviteRedBtn, enterInviteTv, enterInviteTxt, iconRate, inviteFriend, inviteFriendIv,
          inviteFriendTxt, inviteRedBtn, inviteTitleTv, rateTxt, rateUs, watchAd, watchAdDescTv,
          watchAdIv, watchAdRedBtn, watchAdTitleTv, watchAdTxt);
    }
    // Only reached through a break, when some required view was not found under the root.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
