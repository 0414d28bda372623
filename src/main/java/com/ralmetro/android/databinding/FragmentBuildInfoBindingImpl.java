/*
 * Shows the view model's build info text in one TextView. setViewModel stores the model and sets a
 * dirty bit. executeBindings then reads getBuildInfo, observes that LiveData in local field slot 0
 * and writes its value into the text view. Later emissions return through onFieldChange, which
 * requests the next pass. In mDirtyFlags, 0x1 is a LiveData change, 0x2 a new view model and 0x4
 * invalidateAll.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentBuildInfoBindingImpl extends FragmentBuildInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.view.View mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  private long mDirtyFlags = -1L;

  public FragmentBuildInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root view in 0 and the text view in 1, both found by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentBuildInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, for the observed build info LiveData.
    super(bindingComponent, root, 1);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false and leaves the binding unchanged.
    if (BR.viewModel == variableId) {
      setViewModel((ua.ralnorex.cosmos.unauthorized.ui.login.selector.buildinfo.BuildInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ua.ralnorex.cosmos.unauthorized.ui.login.selector.buildinfo.BuildInfoViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBuildInfo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelBuildInfo(androidx.lifecycle.LiveData<java.lang.String> ViewModelBuildInfo, int fieldId) {
    // A BR._all notice from the LiveData sets 0x1 and returns true, so the text is refreshed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelBuildInfoGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelBuildInfo = null;
    ua.ralnorex.cosmos.unauthorized.ui.login.selector.buildinfo.BuildInfoViewModel viewModel = mViewModel;

    // The mask 0x7 covers all three bits, so any pending flag reruns this block. Example: after
    // setViewModel the flags are 0x2; the model's LiveData is read, registered in slot 0, and its
    // value is taken.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelBuildInfo = viewModel.getBuildInfo();
      }
      // Runs even when the model is null, so the previous LiveData stops being observed.
      updateLiveDataRegistration(0, viewModelBuildInfo);
      if (viewModelBuildInfo != null) {
        viewModelBuildInfoGetValue = viewModelBuildInfo.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // A null model or empty LiveData leaves the value null, and null is passed on to the text
      // view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBuildInfoGetValue);
    }
  }
}
