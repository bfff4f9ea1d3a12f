/*
 * Exposes four views of an about screen as final, non-null fields set once by the constructor: the
 * root layout, an included action-bar binding, a link text and a version text.
 */
package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivono.widget.radius.RadiusImageView;

public abstract class FragmentMarketAboutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ActionBarBinding actionBar;
  @NonNull
  public final TextView linkView;
  @NonNull
  public final TextView versionView;

  /**
   * _root and _localFieldCount go to ViewDataBinding, which uses the count to size its table of
   * change observers.
   */
  public FragmentMarketAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView features, ImageView featuresEn, RadiusImageView logo,
      ActionBarBinding actionBar, TextView link, TextView appName, TextView versionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionBar = actionBar;
    this.linkView = link;
    this.versionView = versionView;
  }
}
