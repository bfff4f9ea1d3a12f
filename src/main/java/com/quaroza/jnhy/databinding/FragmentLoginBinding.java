package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mivono.base.databinding.LoadingBinding;

/**
 * Binding base for the login page: the background picture, the consent check box and the tap area
 * that toggles it, the icons shown per channel (yyb, wxIcon), the included loading view, the text
 * with the agreement and privacy links, the WeChat login button and the other login button
 * (change). The logo is accepted but not stored.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loginBg;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View check;

  @NonNull
  public final ImageView yyb;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ImageView wxIcon;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView wx;

  @NonNull
  public final TextView change;

  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loginBg, CheckBox checkbox, View check, ImageView yyb, ImageView loginLogo,
      LoadingBinding loading, ImageView wxIcon, TextView link, TextView wx, TextView change) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBg = loginBg;
    this.checkbox = checkbox;
    this.check = check;
    this.yyb = yyb;
    this.loading = loading;
    this.wxIcon = wxIcon;
    this.link = link;
    this.wx = wx;
    this.change = change;
  }
}
