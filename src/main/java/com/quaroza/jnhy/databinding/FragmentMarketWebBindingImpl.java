/*
 * Connects a ConstraintLayout-rooted web layout to FragmentMarketWebBinding. mapBindings fills
 * four slots from sViewsWithIds, and the second constructor wraps the two included layouts in
 * their own bindings and casts the web view. Nothing is data-bound, so the other methods keep only
 * one pending-rebind bit.
 */
package com.quaroza.jnhy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivono.base.databinding.LoadingBinding;
import com.quaroza.jnhy.R;

public class FragmentMarketWebBindingImpl extends FragmentMarketWebBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(R.id.toolbar, 1);
        // Slot 0 is the root; the three ids take slots 1 to 3, so mapBindings is asked for four.
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

    @NonNull
    public final ConstraintLayout constraintLayout;

    public FragmentMarketWebBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentMarketWebBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Each include is bound only when its view was found: slot 2 becomes a LoadingBinding and
        // slot 1, the toolbar id, becomes an ActionBarBinding; otherwise null is passed.
        super(bindingComponent, root, 0, bindings[2] != null ? LoadingBinding.bind((android.view.View) bindings[2]) : null, bindings[1] != null ? ActionBarBinding.bind((android.view.View) bindings[1]) : null,
                (com.quaroza.jnhy.common.component.FixedWebView) bindings[3]);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 stays set until executeBindings, keeping hasPendingBindings true.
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
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags, because there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
