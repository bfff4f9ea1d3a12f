/*
 * Builds an about-screen binding with no data variables: seven id-mapped views and the root are
 * found once and passed to the parent, which keeps the root layout, action bar, link and version
 * views. The dirty flags only report a pending pass; executeBindings clears them and writes
 * nothing.
 */
package com.quaroza.jnhy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivono.widget.radius.RadiusImageView;
import com.quaroza.jnhy.R;

public class FragmentMarketAboutBindingImpl extends FragmentMarketAboutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the included toolbar layout, wrapped as an ActionBarBinding; the other slots
        // are the images and text views cast in the constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.features, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.featuresEn, 4);
        sViewsWithIds.put(R.id.tv_app_name, 5);
        sViewsWithIds.put(R.id.tv_app_version, 6);
        sViewsWithIds.put(R.id.link, 7);
    }

    /**
     * All bits are set until invalidateAll sets 0x1; zero means no pass is pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentMarketAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an eight-slot array with the root layout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentMarketAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root layout goes to the parent as slot 0 and is not assigned here, so it is already
        // set when its tag is cleared below. An empty slot 1 yields a null action bar.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (RadiusImageView) bindings[3]
            , bindings[1] != null ? ActionBarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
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
