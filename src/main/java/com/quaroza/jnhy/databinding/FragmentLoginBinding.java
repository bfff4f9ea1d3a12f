package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mivono.base.databinding.LoadingBinding;

/**
 * Binding base for the login page, with the short field names its caller reads: a the background
 * picture, b the consent check box, c the tap area that toggles it, d and f icons shown per
 * channel, e the included loading view, g the text with the agreement and privacy links, h the
 * WeChat login button and i the other login button. The logo is accepted but not stored.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a;

  @NonNull
  public final CheckBox b;

  @NonNull
  public final View c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final LoadingBinding e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView a, CheckBox b, View c, ImageView d, ImageView loginLogo, LoadingBinding e,
      ImageView f, TextView g, TextView h, TextView i) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
  }
}
