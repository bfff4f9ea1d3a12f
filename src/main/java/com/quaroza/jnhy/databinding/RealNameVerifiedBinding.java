/*
 * Holds the real-name form's two edit fields and title in final fields, so callers read input
 * without lookups; being abstract with a protected constructor, it gets its views from a subclass
 * after passing component, root and local field count to ViewDataBinding.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the real-name form (no variables).
 */
public abstract class RealNameVerifiedBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView titleText;

  protected RealNameVerifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, EditText nameInput, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.nameInput = nameInput;
    this.titleText = titleText;
  }
}
