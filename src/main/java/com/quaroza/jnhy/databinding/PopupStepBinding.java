/*
 * Keeps typed references to the step popup's close icon and five text views, so callers change
 * amounts and labels without lookups. Being abstract with a protected constructor, it is filled
 * only by a subclass, which first hands the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the step-invite popup (no variables).
 */
public abstract class PopupStepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  protected PopupStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvAmount, TextView tvContinue, TextView tvFirst, TextView tvSecond, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvAmount = tvAmount;
    this.tvContinue = tvContinue;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }
}
