/*
 * Wraps the bottom bar's inflated view tree: bind finds the radio group under the given root and
 * keeps it with the root, or fails at once if the group is absent.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.quaroza.jnhy.R;

/**
 * Binding for the included market_bottom_bar layout (no variables): its root and the radio group
 * of the six tabs.
 */
public final class MarketBottomBarBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RadioGroup rgBottom;

  private MarketBottomBarBinding(@NonNull FrameLayout rootView, @NonNull RadioGroup rgBottom) {
    this.rootView = rootView;
    this.rgBottom = rgBottom;
  }

  @NonNull
  public static MarketBottomBarBinding bind(@NonNull View rootView) {
    int id = R.id.rgBottom;
    RadioGroup rgBottom = rootView.findViewById(id);
    if (rgBottom != null) {
      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here.
      return new MarketBottomBarBinding((FrameLayout) rootView, rgBottom);
    }
    // getResourceName turns the numeric id into its full name, so the exception names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
