/*
 * Keeps one TextView showing the string held in the view model's apiVersion2 observable field, and
 * updates it when either the view model or that field changes. setViewModel and the field listener
 * each set a dirty bit and ask for a rebind. executeBindings then reads the view model,
 * re-registers the observer on its current field, and writes the field's value into the text view.
 * The bits are 0x1 for a field change, 0x2 for a replaced view model and 0x4 for a full
 * invalidation.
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

public class ServerSelectorDialogBindingImpl extends ServerSelectorDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.server_list, 1);
    sViewsWithIds.put(R.id.clear_icon, 2);
    sViewsWithIds.put(R.id.open_icon, 3);
    sViewsWithIds.put(R.id.first_check_box, 4);
    sViewsWithIds.put(R.id.second_check_box, 5);
  }

  @NonNull
  private final android.view.View mboundView0;
  /**
   * Slot 6 has no id in the table, so it is placed by its tag; it is kept private because it is
   * the one view whose content this class writes.
   */
  @NonNull
  private final android.widget.TextView mboundView6;

  private long mDirtyFlags = -1L;

  public ServerSelectorDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: root at 0, the five id-mapped views at 1 to 5, and the bound text view at 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ServerSelectorDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ListView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.CheckBox) bindings[5]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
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
    if (BR.viewModel == variableId) {
      setViewModel((ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.ServerSelectorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.ServerSelectorViewModel viewModel) {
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
        // Local field 0 is whatever ObservableField updateRegistration last attached; its change
        // events arrive here.
        return onChangeViewModelApiVersion2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelApiVersion2(androidx.databinding.ObservableField<java.lang.String> ViewModelApiVersion2, int fieldId) {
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
    ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.ServerSelectorViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelApiVersion2 = null;
    java.lang.String viewModelApiVersion2Get = null;

    // 0x7 covers all three bits, so any kind of change rereads the whole chain. Example:
    // setViewModel sets 0x2, 0x2 & 0x7 is 2, so this branch runs.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.apiVersion2
        viewModelApiVersion2 = viewModel.getApiVersion2();
      }
      // Runs even when the field is null: registering null drops the listener on the previous view
      // model's field, so an old field can no longer mark this binding dirty.
      updateRegistration(0, viewModelApiVersion2);

      if (viewModelApiVersion2 != null) {
        // read viewModel.apiVersion2.get()
        viewModelApiVersion2Get = viewModelApiVersion2.get();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // A null view model or a null field leaves viewModelApiVersion2Get null, which is passed to
      // setText as is.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelApiVersion2Get);
    }
  }
}
