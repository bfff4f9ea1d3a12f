package com.quaroza.jnhy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding base for the market host activity: the bottom tab bar and the page pager.
 */
public abstract class ActivityMarketBinding extends ViewDataBinding {
  @NonNull
  public final MarketBottomBarBinding bottomBar;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MarketBottomBarBinding bottomBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.viewPager = viewPager;
  }
}
