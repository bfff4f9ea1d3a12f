/*
 * Holds the withdraw page's balance text, product list, records button and included toolbar
 * binding, plus the bindable view model field that the subclass's setViewModel writes.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaroza.jnhy.business.withdraw.WithdrawViewModel;

/**
 * Base binding for the withdraw page; one variable, viewModel.
 */
public abstract class FragmentWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView recordsButton;

  /**
   * The toolbar is an included layout, held as a nested binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected WithdrawViewModel mViewModel;

  /**
   * The balance text and the records button are both TextViews, so swapping those two arguments
   * compiles but binds each view to the other's field.
   */
  protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceText, RecyclerView productList, TextView recordsButton, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceText = balanceText;
    this.productList = productList;
    this.recordsButton = recordsButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);
}
