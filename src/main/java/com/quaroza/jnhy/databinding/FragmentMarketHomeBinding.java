/*
 * Holds references to the views of a market home screen: the included action bar's own binding, a
 * Banner, a RecyclerView and a TextView. The subclass locates these and passes them to the
 * constructor, which assigns them once.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class FragmentMarketHomeBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * The subclass passes its views positionally, so these parameters must stay in the same order as
   * its call.
   */
  public FragmentMarketHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarBinding actionBar, Banner banner, RecyclerView headRecyclerView,
      RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
