/*
 * Holds final references to the six views of the video page so callers reach them without id
 * lookups; a subclass finds the views, passes them to the constructor and supplies the rebind
 * logic.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quaroza.jnhy.business.market.IjkVideoPlayer;

/**
 * Base binding for the fake reward video page (no variables).
 */
public abstract class FragmentFakeVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IjkVideoPlayer videoPlayer;

  /**
   * Arguments are positional, and the two ImageViews and the two TextViews share types, so a
   * swapped pair still compiles but binds the wrong views.
   */
  protected FragmentFakeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView playIcon, ProgressBar progressBar, TextView subtitleText, TextView titleText, IjkVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.videoPlayer = videoPlayer;
  }
}
