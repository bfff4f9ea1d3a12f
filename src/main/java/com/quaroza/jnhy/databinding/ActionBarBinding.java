package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaroza.jnhy.R;

/**
 * Binding for the included action_bar layout (no variables): its root as container, the back
 * button and the title text.
 */
public final class ActionBarBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  private ActionBarBinding(@NonNull ConstraintLayout container, @NonNull ImageView backButton,
      @NonNull TextView titleText) {
    this.container = container;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    int id = R.id.back_button;
    ImageView backButton = rootView.findViewById(id);
    if (backButton != null) {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText != null) {
        return new ActionBarBinding((ConstraintLayout) rootView, backButton, titleText);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
