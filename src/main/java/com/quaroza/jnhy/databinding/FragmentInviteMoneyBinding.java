/*
 * Keeps typed references to the invite money page views that callers use, plus the bindable view
 * model field that a subclass fills in setViewModel. The constructor takes every view of the
 * layout in one fixed order, including the decorative ones, and stores only some; the rest are
 * dropped. Because a subclass supplies the arguments positionally from its bindings array, the
 * parameter order here and the order the subclass passes them must stay in step.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mivono.widget.radius.RadiusImageView;
import com.quaroza.jnhy.business.invite.InviteMoneyViewModel;

/**
 * Base binding for the invite money page; one variable, viewModel. The decoration views passed to
 * the constructor (the bottom bar, the third friend avatar, background images and lines) are not
 * kept as fields.
 */
public abstract class FragmentInviteMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnInviteWechat;
  @NonNull
  public final RadiusImageView inviteUser1;
  @NonNull
  public final RadiusImageView inviteUser2;
  @NonNull
  public final RadiusImageView ivAvatar;
  @NonNull
  public final ImageView ivCopyCode;
  @NonNull
  public final ImageView ivQrCode;
  @NonNull
  public final TextView tvActionFirst;
  @NonNull
  public final TextView tvActionSecond;
  @NonNull
  public final TextView tvFirstReward;
  /**
   * The title bar is an included layout, so it is held as its own binding rather than as a view.
   */
  @NonNull
  public final ToolbarBinding titleBar;
  @NonNull
  public final TextView tvCondition1;
  @NonNull
  public final TextView tvCondition2;
  @NonNull
  public final TextView tvFriendCount;
  @NonNull
  public final TextView tvIncome;
  @NonNull
  public final TextView tvFriends;
  @NonNull
  public final TextView tvInviteCode;
  @NonNull
  public final TextView tvInviteFriends;
  @NonNull
  public final TextView tvMoney1;
  @NonNull
  public final TextView tvMoney2;
  @NonNull
  public final TextView tvName1;
  @NonNull
  public final TextView tvName2;
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final TextView tvInviteMore;
  @NonNull
  public final TextView tvSecondReward;
  @NonNull
  public final TextView tvWithdraw;

  /**
   * Protected so the subclass's setViewModel can write it; nothing in this class reads it.
   */
  @Bindable
  protected InviteMoneyViewModel mViewModel;

  /**
   * Most parameters are TextViews, ImageViews or RadiusImageViews, so swapping two of the same
   * type compiles but binds the wrong view; keep the order in line with the caller.
   */
  protected FragmentInviteMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnInviteWechat, View bottom, RadiusImageView inviteUser1,
      RadiusImageView inviteUser2, RadiusImageView inviteUser3, RadiusImageView ivAvatar,
      ImageView ivBg, ImageView ivCopyCode, ImageView ivInviteBg, ImageView ivQrCode,
      TextView tvActionFirst, TextView tvActionSecond, ImageView ivWechat, View logo, View line1,
      View line2, TextView tvFirstReward, ToolbarBinding titleBar, TextView tvCondition1,
      TextView tvCondition2, TextView tvFriendCount, TextView tvIncome, TextView tvFriends,
      TextView tvInviteCode, TextView tvInviteFriends, TextView tvMoney1, TextView tvMoney2,
      TextView tvName1, TextView tvName2, TextView tvNickname, TextView tvInviteMore,
      TextView tvSecondReward, TextView tvWithdraw) {
    // The local field count tells the base class how many observable fields it may watch, and it
    // is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInviteWechat = btnInviteWechat;
    this.inviteUser1 = inviteUser1;
    this.inviteUser2 = inviteUser2;
    this.ivAvatar = ivAvatar;
    this.ivCopyCode = ivCopyCode;
    this.ivQrCode = ivQrCode;
    this.tvActionFirst = tvActionFirst;
    this.tvActionSecond = tvActionSecond;
    this.tvFirstReward = tvFirstReward;
    this.titleBar = titleBar;
    this.tvCondition1 = tvCondition1;
    this.tvCondition2 = tvCondition2;
    this.tvFriendCount = tvFriendCount;
    this.tvIncome = tvIncome;
    this.tvFriends = tvFriends;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteFriends = tvInviteFriends;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvNickname = tvNickname;
    this.tvInviteMore = tvInviteMore;
    this.tvSecondReward = tvSecondReward;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * Implemented by the concrete binding; the annotation allows null, which clears the model.
   */
  public abstract void setViewModel(@Nullable InviteMoneyViewModel viewModel);
}
