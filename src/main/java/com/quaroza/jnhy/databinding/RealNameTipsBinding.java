/*
 * Keeps the tips dialog's content text and positive button in final fields; a subclass fills them
 * after handing the component, root and local field count to ViewDataBinding.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the play-time tips dialog (no variables).
 */
public abstract class RealNameTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tvPositiveBtn;

  protected RealNameTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, TextView tvPositiveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.tvPositiveBtn = tvPositiveBtn;
  }
}
