/*
 * Holds typed references to the QR code popup's close icon, code image and title; the protected
 * constructor lets only a subclass fill them, after passing component, root and local field count
 * to ViewDataBinding.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the invite QR code popup (no variables).
 */
public abstract class PopupQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final TextView titleText;

  protected PopupQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ImageView qrcodeImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.qrcodeImage = qrcodeImage;
    this.titleText = titleText;
  }
}
