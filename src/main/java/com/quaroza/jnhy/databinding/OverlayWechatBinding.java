/*
 * Keeps typed references to the overlay's seven views so callers use them without lookups; only a
 * subclass can build it, since the class is abstract and its constructor protected. The
 * constructor passes the component, root and local field count to ViewDataBinding, then stores
 * each view in a final field.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the WeChat login overlay (no variables).
 */
public abstract class OverlayWechatBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement;

  @NonNull
  public final CheckBox box;

  /**
   * Typed as plain View, as is login2, so widget-specific calls on either need a cast.
   */
  @NonNull
  public final View login1;

  @NonNull
  public final View login2;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView tvBlow;

  @NonNull
  public final TextView tvLogin;

  protected OverlayWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement, CheckBox box, View login1, View login2, TextView register, TextView tvBlow, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.box = box;
    this.login1 = login1;
    this.login2 = login2;
    this.register = register;
    this.tvBlow = tvBlow;
    this.tvLogin = tvLogin;
  }
}
