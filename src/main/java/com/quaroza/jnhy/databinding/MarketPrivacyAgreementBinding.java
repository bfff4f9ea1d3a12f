package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the market consent dialog: the scrolling notice, the text with the agreement
 * and privacy links, and the agree, disagree and cancel buttons.
 */
public abstract class MarketPrivacyAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView disagreeButton;

  @NonNull
  public final TextView scrollText;

  @NonNull
  public final TextView spanText;

  public MarketPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeButton, TextView cancelButton, TextView disagreeButton, TextView scrollText,
      TextView spanText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.disagreeButton = disagreeButton;
    this.scrollText = scrollText;
    this.spanText = spanText;
  }
}
