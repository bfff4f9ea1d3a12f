/*
 * Holds the included action bar's binding and a RecyclerView for a market list screen; the
 * subclass finds both and passes them to the constructor, which stores them once.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMarketRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMarketRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarBinding actionBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
  }
}
