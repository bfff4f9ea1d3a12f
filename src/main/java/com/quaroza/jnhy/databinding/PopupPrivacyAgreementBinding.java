package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the consent popup: agreeIcon and agree agree, actionV refuses (underlined
 * text), dialogBg is the dialog background, scrollText the scrolling notice and spanText the text
 * with the agreement and privacy links.
 */
public abstract class PopupPrivacyAgreementBinding extends ViewDataBinding {
  @NonNull
  public final View agreeIcon;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView actionV;

  @NonNull
  public final View dialogBg;

  @NonNull
  public final TextView scrollText;

  @NonNull
  public final TextView spanText;

  public PopupPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View agreeIcon, TextView agree, TextView actionV, View dialogBg, TextView scrollText,
      TextView spanText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeIcon = agreeIcon;
    this.agree = agree;
    this.actionV = actionV;
    this.dialogBg = dialogBg;
    this.scrollText = scrollText;
    this.spanText = spanText;
  }
}
