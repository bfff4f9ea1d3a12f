/*
 * Holds references for a market screen shown in the unregistered state: its ConstraintLayout root,
 * the included action bar's binding and a TextView. The subclass passes the located views
 * positionally, and the constructor keeps the root parameter as constraintLayout.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivono.widget.radius.RadiusView;

public abstract class FragmentMarketUnregisteredBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final TextView textView;

  /**
   * Parameter order must match the subclass call, which fills each position from a fixed slot.
   */
  public FragmentMarketUnregisteredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, RadiusView loginView, ConstraintLayout root,
      ActionBarBinding actionBar, TextView phoneView, TextView priceView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = root;
    this.actionBar = actionBar;
    this.textView = textView;
  }
}
