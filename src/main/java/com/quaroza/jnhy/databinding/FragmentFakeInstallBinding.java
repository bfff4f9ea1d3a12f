package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quaroza.jnhy.widget.ProgressAnimationView;

/**
 * Base binding for the fake app-install page (no variables).
 */
public abstract class FragmentFakeInstallBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView installButton;

  @NonNull
  public final TextView openButton;

  @NonNull
  public final ProgressAnimationView progressAnimation;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView statusText;

  protected FragmentFakeInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView doneButton, TextView installButton, TextView openButton, ProgressAnimationView progressAnimation, ImageView resultIcon, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.installButton = installButton;
    this.openButton = openButton;
    this.progressAnimation = progressAnimation;
    this.resultIcon = resultIcon;
    this.statusText = statusText;
  }
}
