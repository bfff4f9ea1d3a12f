package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mivono.base.databinding.LoadingBinding;

/**
 * Binding base for the splash screen (cold start activity and hot splash fragment): the ad
 * container, the included loading view and the splash picture.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ImageView splashImage;

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, LoadingBinding loading, ImageView splashImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.loading = loading;
    this.splashImage = splashImage;
  }
}
