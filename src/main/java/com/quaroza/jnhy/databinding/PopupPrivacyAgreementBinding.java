package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the consent popup, with the short field names its caller reads: a and b agree,
 * c refuses (underlined text), d is the dialog background, f the scrolling notice and g the text
 * with the agreement and privacy links.
 */
public abstract class PopupPrivacyAgreementBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final View d;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  public PopupPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View a, TextView b, TextView c, View d, TextView f, TextView g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.f = f;
    this.g = g;
  }
}
