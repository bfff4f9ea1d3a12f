/*
 * Binds a login fragment layout that has no data variables: ten id-mapped views, including an
 * included loading layout wrapped in its own binding, are found once and handed to the parent
 * class. The dirty-flag word only records whether a pass is pending, and executeBindings clears it
 * without writing to any view.
 */
package com.quaroza.jnhy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivono.base.databinding.LoadingBinding;
import com.quaroza.jnhy.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each layout id to its slot. Slot 1 is the included loading layout, slot 8 the
        // checkbox, and slots 2, 3, 6 and 10 are image views, as cast in the constructor.
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.loginBg, 2);
        sViewsWithIds.put(R.id.wxIcon, 3);
        sViewsWithIds.put(R.id.change, 4);
        sViewsWithIds.put(R.id.wx, 5);
        sViewsWithIds.put(R.id.loginLogo, 6);
        sViewsWithIds.put(R.id.check, 7);
        sViewsWithIds.put(R.id.checkbox, 8);
        sViewsWithIds.put(R.id.link, 9);
        sViewsWithIds.put(R.id.yyb, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * All bits are set at construction. invalidateAll narrows the value to 0x1 and executeBindings
     * to 0, which is what hasPendingBindings tests.
     */
    public long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an eleven-slot array: slot 0 is the root layout and slots 1 to 10
        // follow sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 1 is empty, the loading binding is passed as null instead of being bound.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CheckBox) bindings[8]
            , (View) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , bindings[1] != null ? LoadingBinding.bind((View) bindings[1]) : null
            , (ImageView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
