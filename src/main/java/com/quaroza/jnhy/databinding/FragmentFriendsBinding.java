/*
 * Declares the view handles and the bindable view model for a friends-list fragment with
 * pull-to-refresh, a recycler list, a nested toolbar binding and two text counters. A concrete
 * subclass supplies the views through the constructor and implements setViewModel.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quaroza.jnhy.business.invite.FriendsViewModel;
import com.quaroza.jnhy.widget.TopBgView;

public abstract class FragmentFriendsBinding extends ViewDataBinding {

  @Bindable
  public FriendsViewModel mViewModel;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final View ruleDivider;
  /**
   * Binding of an included toolbar layout, giving access to that layout's own views.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;
  @NonNull
  public final TextView inviteCountView;
  @NonNull
  public final TextView rewardView;

  public FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBgView contentBg, View headerBackground, View footerView, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView, View ruleDivider, ToolbarBinding toolbarBinding,
      TextView inviteCountView, TextView rewardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.ruleDivider = ruleDivider;
    this.toolbarBinding = toolbarBinding;
    this.inviteCountView = inviteCountView;
    this.rewardView = rewardView;
  }

  public abstract void setViewModel(@Nullable FriendsViewModel viewModel);
}
