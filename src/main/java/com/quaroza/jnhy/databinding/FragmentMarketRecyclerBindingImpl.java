/*
 * Connects a ConstraintLayout-rooted list layout to FragmentMarketRecyclerBinding. mapBindings
 * fills a three-slot array from sViewsWithIds, and the second constructor casts the slots and
 * wraps the action bar include in ActionBarBinding. No expressions are bound, so the other methods
 * only set and clear one pending-rebind bit.
 */
package com.quaroza.jnhy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaroza.jnhy.R;

public class FragmentMarketRecyclerBindingImpl extends FragmentMarketRecyclerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(R.id.action_bar, 1);
        // Slot 0 belongs to the root, so two ids take slots 1 and 2, and the size passed to
        // mapBindings is three.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final ConstraintLayout constraintLayout;

    public FragmentMarketRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentMarketRecyclerBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // ActionBarBinding.bind runs only when slot 1 held a view; otherwise the superclass
        // receives null.
        super(bindingComponent, root, 0, bindings[1] != null ? ActionBarBinding.bind((android.view.View) bindings[1]) : null, (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1, and with it hasPendingBindings, stays set until executeBindings clears it.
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
        // Returns true for every variable id without storing anything.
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
