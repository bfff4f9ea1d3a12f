/*
 * Holds the withdraw records page's list, its pull-to-refresh container and the included toolbar
 * binding, plus the bindable view model field written by the subclass's setViewModel.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaroza.jnhy.business.withdraw.WithdrawViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for the withdraw records page; one variable, viewModel.
 */
public abstract class FragmentWithdrawRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * An included layout, so it is a nested binding rather than a view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected WithdrawViewModel mViewModel;

  /**
   * The three views differ in type, so a misordered argument fails to compile rather than binding
   * the wrong field.
   */
  protected FragmentWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);
}
