/*
 * Builds the overlay binding from an inflated tree and keeps its rebind state. The public
 * constructor has mapBindings fill an eight-slot array by the id table; the private one hands
 * slots 1 to 7 to the base fields in constructor order and keeps slot 0 as the root
 * ConstraintLayout. With no variables or observables, one dirty flag under the instance lock is
 * the only state: invalidateAll sets it, executeBindings clears it, hasPendingBindings reads it.
 */
package com.quaroza.jnhy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaroza.jnhy.R;

/**
 * Binding for the overlay_wechat layout; it holds no variables, so a rebind only resets the dirty
 * flag.
 */
public class OverlayWechatBindingImpl extends OverlayWechatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(R.id.agreement, 1);
        sViewsWithIds.put(R.id.box, 2);
        sViewsWithIds.put(R.id.link, 3);
        sViewsWithIds.put(R.id.login2, 4);
        sViewsWithIds.put(R.id.register, 5);
        sViewsWithIds.put(R.id.tv_below, 6);
        sViewsWithIds.put(R.id.tv_blow, 7);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OverlayWechatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven mapped ids; every index in sViewsWithIds must be below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Private, so only the public constructor reaches it, with the array mapBindings built.
     */
    private OverlayWechatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is declared last yet already holds all ones here, since field initializers
        // run right after the super call; this call drops it to 1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
