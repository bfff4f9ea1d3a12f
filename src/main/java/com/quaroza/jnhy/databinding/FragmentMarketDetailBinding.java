/*
 * Holds typed references to the views of a market detail screen so callers can reach them without
 * looking them up by id. A concrete subclass finds the views in the inflated layout and passes
 * them to the constructor, which stores them in final fields once.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentMarketDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView;

  /**
   * The first three arguments go straight to ViewDataBinding; the rest are views the subclass has
   * already located and passes in this positional order.
   */
  public FragmentMarketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsing, ImageView imageView,
      PhotoView photoView, RelativeLayout relativeLayout, Toolbar toolbar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.photoView = photoView;
    this.relativeLayout = relativeLayout;
    this.toolbar = toolbar;
    this.textView = textView;
  }
}
