package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the about page: app name (with the agreement and privacy links), version text,
 * the background view, the logo and the back and close icons.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView iconBackLarge;

  @NonNull
  public final ImageView closeIcon;

  public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appNameText, TextView appVersionText, View divider, ImageView logo,
      ImageView iconBackLarge, ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameText = appNameText;
    this.appVersionText = appVersionText;
    this.divider = divider;
    this.logo = logo;
    this.iconBackLarge = iconBackLarge;
    this.closeIcon = closeIcon;
  }
}
