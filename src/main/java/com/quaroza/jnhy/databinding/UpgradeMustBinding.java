/*
 * Holds the five views of the forced-update overlay for data binding. UpgradeMustBindingImpl finds
 * them in the inflated layout and passes them to this constructor in a fixed order, and callers
 * reach them through these public final fields. The local field count is handed to ViewDataBinding
 * and tells it how many observable fields the subclass watches.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the forced-update overlay: background picture, download button (closeIcon),
 * release notes, download progress and title.
 */
public abstract class UpgradeMustBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  public UpgradeMustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView closeIcon, TextView contentText, ProgressBar progressBar,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.closeIcon = closeIcon;
    this.contentText = contentText;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }
}
