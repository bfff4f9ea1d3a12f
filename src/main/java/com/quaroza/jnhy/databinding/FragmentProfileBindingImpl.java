/*
 * Binds the account page layout from an eleven-slot array: slot 0 is the root, slots 1 to 10 come
 * from the id table, and slot 1, an included action bar, is wrapped in its own binding. Dirty bits
 * follow the flag mapping at the end: setViewModel sets 0x1, invalidateAll resets the value to
 * 0x2, and executeBindings clears them without touching any view.
 */
package com.quaroza.jnhy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaroza.jnhy.R;
import com.quaroza.jnhy.business.profile.ProfileViewModel;

/**
 * Account page binding. Its one variable, the view model (BR id 1), is stored but bound to no
 * view: the fragment shows the nickname itself.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.userNameText, 2);
        sViewsWithIds.put(R.id.about_button, 3);
        sViewsWithIds.put(R.id.agreement_button, 4);
        sViewsWithIds.put(R.id.privacy_button, 5);
        sViewsWithIds.put(R.id.unregister_button, 6);
        sViewsWithIds.put(R.id.clear_cache_button, 7);
        sViewsWithIds.put(R.id.copy_text_button, 8);
        sViewsWithIds.put(R.id.copy_id_button, 9);
        sViewsWithIds.put(R.id.logout_button, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * All bits start set; the constructor's invalidateAll, which runs after this initializer,
     * narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to fit the base constructor's parameter order; for example,
        // slot 3 (about_button) goes first and slot 2 (userNameText) goes last, so the table and
        // this list must change together.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , bindings[1] != null ? ActionBarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the root's own tag before setRootTag stores this binding against the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts: 0x1, 0x2 or both mean a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 belongs to the view model; other ids return false and are left alone.
        if (1 == variableId) {
            setViewModel((ProfileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR keeps a pending 0x2, so after construction plus one set the value is 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about property 1 right away, while the views wait for the
        // scheduled pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The view model feeds no expression, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
