/*
 * Connects a RelativeLayout-rooted home layout to FragmentMarketHomeBinding. mapBindings fills a
 * six-slot array from sViewsWithIds, and the second constructor casts the slots and wraps the
 * included action bar view in its own binding. Nothing is data-bound, so the flag methods only
 * track one rebind bit.
 */
package com.quaroza.jnhy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaroza.jnhy.R;

public class FragmentMarketHomeBindingImpl extends FragmentMarketHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(R.id.action_bar, 1);
        // Slot 0 is reserved for the root, so these five ids use slots 1 to 5 and mapBindings is
        // asked for six.
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.headRecyclerView, 4);
        sViewsWithIds.put(R.id.homeRecyclerView, 5);
    }

    @NonNull
    public final RelativeLayout relativeLayout;

    public FragmentMarketHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentMarketHomeBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // ActionBarBinding.bind runs only when slot 1 held a view; otherwise null is passed. The
        // homeRecyclerView view (slot 5) becomes the recyclerView argument, and slot 4 goes to the
        // headRecyclerView parameter.
        super(bindingComponent, root, 0, bindings[1] != null ? ActionBarBinding.bind((android.view.View) bindings[1]) : null, (com.youth.banner.Banner) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (android.widget.TextView) bindings[2]);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only pending flag; it replaces the all-ones initial value during
            // construction and stays set until executeBindings runs.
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
        // Every variable id is reported as handled and then discarded.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions, a rebind just clears the bit, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
