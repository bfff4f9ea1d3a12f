/*
 * Keeps the minor tips dialog's confirm text in a final field; a subclass supplies it after
 * ViewDataBinding gets the component, root and local field count.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the minor play-time tips dialog (no variables).
 */
public abstract class RealNameMinorTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipsConfirm;

  protected RealNameMinorTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipsConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsConfirm = tipsConfirm;
  }
}
