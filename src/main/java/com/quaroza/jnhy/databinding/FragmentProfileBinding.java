/*
 * Holds typed references to the account page's action bar, nickname text and page buttons, with a
 * nullable view model slot. A subclass looks the views up, passes them in a fixed order and
 * implements setViewModel; getViewModel reads the stored field back.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaroza.jnhy.business.profile.ProfileViewModel;

/**
 * Binding base for the account page opened from the game: action bar, nickname text and the page
 * buttons; the view model variable binds nothing of its own.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutButton;

  /**
   * An included layout, kept as its own binding.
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
  public final TextView logoutButton;

  @NonNull
  public final TextView privacyButton;

  @NonNull
  public final TextView unregisterButton;

  @NonNull
  public final TextView userNameText;

  /**
   * Written by the subclass's setViewModel.
   */
  @Nullable
  protected ProfileViewModel viewModel;

  /**
   * Nine of the ten arguments are TextViews, so order, not type, decides which field each view
   * lands in.
   */
  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutButton, ActionBarBinding actionBar, TextView agreementButton,
      TextView clearCacheButton, TextView copyIdButton, TextView copyTextButton,
      TextView logoutButton, TextView privacyButton, TextView unregisterButton,
      TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutButton = aboutButton;
    this.actionBar = actionBar;
    this.agreementButton = agreementButton;
    this.clearCacheButton = clearCacheButton;
    this.copyIdButton = copyIdButton;
    this.copyTextButton = copyTextButton;
    this.logoutButton = logoutButton;
    this.privacyButton = privacyButton;
    this.unregisterButton = unregisterButton;
    this.userNameText = userNameText;
  }

  /**
   * The annotation allows null, which clears the model.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  /**
   * May return null before any model is set.
   */
  @Nullable
  public ProfileViewModel getViewModel() {
    return viewModel;
  }
}
