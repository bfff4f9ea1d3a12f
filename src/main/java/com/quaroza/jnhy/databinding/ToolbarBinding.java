/*
 * Finds the toolbar's back button and title under a given root and keeps them together with the
 * root, cast to ConstraintLayout. The constructor is private, so bind is the only way to get an
 * instance.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaroza.jnhy.R;

/**
 * Binding for the included toolbar layout (no variables): its root, the back button and the title
 * text.
 */
public final class ToolbarBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private ToolbarBinding(@NonNull ConstraintLayout container, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.container = container;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so on failure the message names the first missing
    // view. For example, if toolbar_back is found but toolbar_title is not, it reports
    // toolbar_title. A root that is not a ConstraintLayout fails at the cast instead.
    int id = R.id.toolbar_back;
    ImageView ivBack = rootView.findViewById(id);
    if (ivBack != null) {
      id = R.id.toolbar_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle != null) {
        return new ToolbarBinding((ConstraintLayout) rootView, ivBack, tvTitle);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
