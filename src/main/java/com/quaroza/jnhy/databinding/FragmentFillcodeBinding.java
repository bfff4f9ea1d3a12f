/*
 * Holds direct references to the code-entry views of a fragment layout: an input field, two images
 * and two divider views, each stored once by the constructor as a final, non-null field.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFillcodeBinding extends ViewDataBinding {

  @NonNull
  public final EditText codeInput;
  @NonNull
  public final ImageView firstImage;
  @NonNull
  public final View firstDivider;
  @NonNull
  public final ImageView secondImage;
  @NonNull
  public final View secondDivider;

  /**
   * Parameter order differs from field order, so a caller must pass both images before both
   * dividers to match this signature.
   */
  public FragmentFillcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeInput, ImageView firstImage, ImageView secondImage, View firstDivider,
      View secondDivider, TextView tvNameSec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }
}
