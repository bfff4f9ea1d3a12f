/*
 * Holds typed references to the logout popup's three views; the class is abstract, so a subclass
 * supplies them from its mapped array after ViewDataBinding receives the component, root and local
 * field count.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the logout popup: close icon, confirm text and logo.
 */
public abstract class PopupLogoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView logoIcon;

  public PopupLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, TextView confirmText, ImageView logoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.confirmText = confirmText;
    this.logoIcon = logoIcon;
  }
}
