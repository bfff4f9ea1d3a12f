/*
 * Holds typed references to the loading layout's root and its progress bar; bind builds them from
 * an already inflated view.
 */
package com.mivono.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.mivono.base.R;

/**
 * Binding for the included base__loading layout (no variables): its root and the progress view
 * shown while something loads.
 */
public final class LoadingBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressView;

  private LoadingBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id = R.id.progressView;
    ProgressBar progressView = rootView.findViewById(id);
    if (progressView != null) {
      // The root is cast to FrameLayout without a check, so bind expects the layout's own root
      // view.
      return new LoadingBinding((FrameLayout) rootView, progressView);
    }
    // Reached only when progressView is absent; the message names the missing id by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
