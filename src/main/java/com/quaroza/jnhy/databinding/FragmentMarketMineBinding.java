/*
 * Holds typed references to the account tab views that callers use, plus a nullable view model
 * slot. The constructor receives every view of the layout in layout order and keeps thirteen of
 * them; the subclass supplies both the arguments and setViewModel, and getViewModel returns
 * whatever that setter last stored.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivono.widget.radius.RadiusImageView;
import com.mivono.widget.radius.RadiusView;
import com.quaroza.jnhy.business.profile.ProfileViewModel;

/**
 * Binding base for the market account tab: avatar (imageView) and nickname (textView) bound to
 * the view model, the personalised-recommendation switch and the page buttons. avatarBg, logo,
 * lineView, personalizedTitle and personalizedDesc are accepted but not stored.
 */
public abstract class FragmentMarketMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutButton;

  /**
   * An included layout, so it is a nested binding rather than a plain view.
   */
  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final TextView agreementButton;

  @NonNull
  public final TextView clearCacheButton;

  @NonNull
  public final TextView copyIdButton;

  @NonNull
  public final TextView copyTextButton;

  @NonNull
  public final RadiusImageView imageView;

  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final CheckBox personalizedSwitch;

  @NonNull
  public final TextView privacyButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView unregisterButton;

  @NonNull
  public final TextView userNameText;

  /**
   * Protected so the subclass's setViewModel can write it; readers go through getViewModel.
   */
  @Nullable
  protected ProfileViewModel viewModel;

  /**
   * Twelve arguments are TextViews, so their order must match the caller's, or text and clicks
   * land on the wrong fields.
   */
  public FragmentMarketMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarBinding actionBar, RadiusView avatarBg, RadiusImageView imageView, RadiusView logo,
      View lineView, CheckBox personalizedSwitch, TextView aboutButton, TextView agreementButton,
      TextView clearCacheButton, TextView copyIdButton, TextView copyTextButton,
      TextView logoutButton, TextView textView, TextView privacyButton, TextView personalizedTitle,
      TextView personalizedDesc, TextView unregisterButton, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutButton = aboutButton;
    this.actionBar = actionBar;
    this.agreementButton = agreementButton;
    this.clearCacheButton = clearCacheButton;
    this.copyIdButton = copyIdButton;
    this.copyTextButton = copyTextButton;
    this.imageView = imageView;
    this.logoutButton = logoutButton;
    this.personalizedSwitch = personalizedSwitch;
    this.privacyButton = privacyButton;
    this.textView = textView;
    this.unregisterButton = unregisterButton;
    this.userNameText = userNameText;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  /**
   * Returns the field as it is; null means no model has been set, or null was set.
   */
  @Nullable
  public ProfileViewModel getViewModel() {
    return viewModel;
  }
}
