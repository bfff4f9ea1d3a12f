/*
 * Connects a ConstraintLayout-rooted video layout to FragmentMarketVideoBinding. mapBindings fills
 * four slots from sViewsWithIds, the second constructor casts them and wraps the action bar
 * include, and since nothing is data-bound the other methods only record and clear one
 * pending-rebind bit.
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

public class FragmentMarketVideoBindingImpl extends FragmentMarketVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(R.id.action_bar, 1);
        // The root takes slot 0, so three ids fill slots 1 to 3, and mapBindings is asked for
        // four.
        sViewsWithIds.put(R.id.video_player, 2);
        sViewsWithIds.put(R.id.videoImage, 3);
    }

    @NonNull
    public final ConstraintLayout constraintLayout;

    public FragmentMarketVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentMarketVideoBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Slot order and argument order differ: the ImageView comes from slot 3 (videoImage) and
        // the player from slot 2. bind is called only when slot 1 holds a view.
        super(bindingComponent, root, 0, bindings[1] != null ? ActionBarBinding.bind((android.view.View) bindings[1]) : null, (android.widget.ImageView) bindings[3],
                (com.quaroza.jnhy.business.market.IjkVideoPlayer) bindings[2]);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a rebind as pending until executeBindings runs.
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
        // Every variable id returns true and is not stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions, executing the bindings only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
