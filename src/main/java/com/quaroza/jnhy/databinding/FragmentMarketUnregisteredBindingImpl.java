/*
 * Connects a ConstraintLayout-rooted layout to FragmentMarketUnregisteredBinding. mapBindings
 * fills a seven-slot array, and the slots are handed positionally to the superclass constructor.
 * No expressions are bound, so the flag methods only track one pending-rebind bit.
 */
package com.quaroza.jnhy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quaroza.jnhy.R;

public class FragmentMarketUnregisteredBindingImpl extends
    FragmentMarketUnregisteredBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.features, 2);
    sViewsWithIds.put(R.id.logo, 3);
    sViewsWithIds.put(R.id.priceView, 4);
    sViewsWithIds.put(R.id.tvContent, 5);
    sViewsWithIds.put(R.id.unregister_button, 6);
  }

  public FragmentMarketUnregisteredBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public FragmentMarketUnregisteredBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 goes in as the root parameter, so constraintLayout is already set when its tag is
    // cleared below; textView receives slot 6, the unregister_button view.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2],
        (com.mivono.widget.radius.RadiusView) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], bindings[1] != null ? ActionBarBinding.bind((android.view.View) bindings[1]) : null,
        (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6]);
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 replaces the all-ones initial value and marks a single pending rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is reported as handled, and nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
