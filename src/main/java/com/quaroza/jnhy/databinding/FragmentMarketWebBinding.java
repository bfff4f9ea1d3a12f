/*
 * Holds the bindings of two included layouts, the loading include and the action bar, plus a
 * FixedWebView for a market web screen. The subclass creates the included bindings and passes all
 * three to the constructor, which stores them once.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mivono.base.databinding.LoadingBinding;
import com.quaroza.jnhy.common.component.FixedWebView;

public abstract class FragmentMarketWebBinding extends ViewDataBinding {
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final FixedWebView webView;

  public FragmentMarketWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingBinding loading, ActionBarBinding actionBar, FixedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.actionBar = actionBar;
    this.webView = webView;
  }
}
