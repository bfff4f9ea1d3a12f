/*
 * Connects a profile layout to a ProfileViewModel, showing its text LiveData in textView and its
 * image LiveData as the avatar in imageView. setViewModel and the LiveData change callbacks set
 * bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under
 * the lock, re-reads and re-registers only the LiveData whose masks match, and updates only the
 * matching views.
 */
package com.quaroza.jnhy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mivono.base.adapter.CommonBindingAdapter;
import com.quaroza.jnhy.R;
import com.quaroza.jnhy.business.profile.ProfileViewModel;

public class FragmentMarketMineBindingImpl extends FragmentMarketMineBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    sViewsWithIds.put(R.id.action_bar, 3);
    sViewsWithIds.put(R.id.avatarBg, 4);
    sViewsWithIds.put(R.id.logo, 5);
    sViewsWithIds.put(R.id.copy_text_button, 6);
    sViewsWithIds.put(R.id.personalizedTitle, 7);
    sViewsWithIds.put(R.id.personalizedDesc, 8);
    sViewsWithIds.put(R.id.personalizedSwitch, 9);
    sViewsWithIds.put(R.id.copy_id_button, 10);
    sViewsWithIds.put(R.id.about_button, 11);
    sViewsWithIds.put(R.id.clear_cache_button, 12);
    sViewsWithIds.put(R.id.userNameText, 13);
    sViewsWithIds.put(R.id.privacy_button, 14);
    sViewsWithIds.put(R.id.agreement_button, 15);
    sViewsWithIds.put(R.id.unregister_button, 16);
    sViewsWithIds.put(R.id.logout_button, 17);
    sViewsWithIds.put(R.id.lineView, 18);
  }

  @NonNull
  public final ConstraintLayout constraintLayout;

  public FragmentMarketMineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public FragmentMarketMineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observed fields, matching the two slots used by
    // updateLiveDataRegistration and onFieldChange: 0 for text and 1 for image. The views are
    // passed positionally, so their order must match the superclass parameters.
    super(bindingComponent, root, 2, bindings[3] != null ? ActionBarBinding.bind((android.view.View) bindings[3]) : null, (com.mivono.widget.radius.RadiusView) bindings[4],
        (com.mivono.widget.radius.RadiusImageView) bindings[1], (com.mivono.widget.radius.RadiusView) bindings[5],
        (android.view.View) bindings[18], (android.widget.CheckBox) bindings[9], (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[13]);
    this.imageView.setTag(null);
    this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the full-invalidation bit. It passes both masks in executeBindings (0x8 & 0xd = 0x8
      // and 0x8 & 0xe = 0x8), so the first bind reads and shows both values.
      mDirtyFlags = 0x8L;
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
    // Only id 1 is routed to setViewModel; any other id returns false, telling the caller this
    // binding has no such variable.
    switch (variableId) {
      case 1: {
        setViewModel((com.quaroza.jnhy.business.profile.ProfileViewModel) variable);
        break;
      }
      default: {
        return false;
      }
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable ProfileViewModel viewModel) {
    // Bit 0x4 passes both the 0xd and 0xe masks, so both LiveData are fetched again from the new
    // model and re-registered.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration; ids other than 0 and 1 mark
    // nothing and return false.
    switch (localFieldId) {
      case 0: {
        return onTextLiveDataChanged(
            (androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      }
      case 1: {
        return onImageLiveDataChanged(
            (androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      }
    }
    return false;
  }

  public final boolean onTextLiveDataChanged(
      androidx.lifecycle.LiveData<java.lang.String> TextLiveData, int fieldId) {
    // Only fieldId 0 counts. Bit 0x1 passes the 0xd mask but not 0xe (0x1 & 0xe = 0), so only
    // textView is refreshed, and returning true signals that a rebind is needed.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onImageLiveDataChanged(
      androidx.lifecycle.LiveData<java.lang.String> ImageLiveData, int fieldId) {
    // Bit 0x2 passes the 0xe mask but not 0xd (0x2 & 0xd = 0), so only the avatar is reloaded.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags inside the lock means changes that arrive during the pass set
    // fresh bits for the next rebind.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.String> viewModelImageLiveData = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelTextLiveData = null;
    com.quaroza.jnhy.business.profile.ProfileViewModel viewModel = this.viewModel;
    java.lang.String viewModelTextLiveDataGetValue = null;
    java.lang.String viewModelImageLiveDataGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd covers text change, new model and full invalidation; for example, flags 0x4 give 0x4 &
      // 0xd = 0x4, so the text LiveData is fetched again.
      if ((dirtyFlags & 0xdL) != 0) {

        // read viewModel.getTextLiveData()
        viewModelTextLiveData = ((viewModel != null) ? viewModel.getTextLiveData() : null);
        // Registering in slot 0 sends later value changes to onFieldChange with localFieldId 0;
        // with a null model, null is registered.
        updateLiveDataRegistration(0, viewModelTextLiveData);


        // If the model or its LiveData is null, the value stays null, and null is what textView
        // receives.
        if (viewModelTextLiveData != null) {
          // read viewModel.getTextLiveData().getValue()
          viewModelTextLiveDataGetValue = viewModelTextLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        // read viewModel.getImageLiveData()
        viewModelImageLiveData = ((viewModel != null) ? viewModel.getImageLiveData() : null);
        updateLiveDataRegistration(1, viewModelImageLiveData);


        if (viewModelImageLiveData != null) {
          // read viewModel.getImageLiveData().getValue()
          viewModelImageLiveDataGetValue = viewModelImageLiveData.getValue();
        }
      }
    }
    // This uses the same mask as the read above, so a view is written only in a pass that just
    // read its value; a null image value is still passed, together with the avatar_default
    // drawable.
    if ((dirtyFlags & 0xeL) != 0) {

      CommonBindingAdapter.loadImage(this.imageView,
          viewModelImageLiveDataGetValue,
          AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.avatar_default));
    }
    if ((dirtyFlags & 0xdL) != 0) {

      TextViewBindingAdapter.setText(this.textView, viewModelTextLiveDataGetValue);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel.textLiveData
      flag 1 (0x2L): viewModel.imageLiveData
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
