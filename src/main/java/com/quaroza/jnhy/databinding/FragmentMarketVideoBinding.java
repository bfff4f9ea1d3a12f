/*
 * Holds the included action bar's binding, an ImageView and an IjkVideoPlayer for a market video
 * screen. The subclass passes these positionally, and the constructor assigns each to a final
 * field once.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quaroza.jnhy.business.market.IjkVideoPlayer;

public abstract class FragmentMarketVideoBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IjkVideoPlayer videoPlayer;

  public FragmentMarketVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarBinding actionBar, ImageView imageView,
      IjkVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.imageView = imageView;
    this.videoPlayer = videoPlayer;
  }
}
