/*
 * Concrete binding for the layout with the account title include. The constructor maps six slots
 * (the root, four id views and the include), casts them into the parent's fields and registers the
 * include as a child binding. A dirty bitmask guarded by this object's monitor tracks pending
 * work. Bit 0x1 is set when the included binding reports a full change, 0x2 when a view model is
 * set, and 0x4 by invalidateAll. setVariable sends the viewModel id to setViewModel, and
 * invalidation, the lifecycle owner, pending checks and execution are passed on to the include.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentInstrumentDetailsOldBindingImpl extends FragmentInstrumentDetailsOldBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, slots 1 to 4 are toolbar, view_pager, tab_layout and title_text, and
    // slot 5 is the account_title_section include. This matches the casts in the private
    // constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"account_title_section"},
        new int[] {5},
        new int[] {R.layout.r});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
    sViewsWithIds.put(R.id.tab_layout, 3);
    sViewsWithIds.put(R.id.title_text, 4);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * A value of -1 means every bit is set, until invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentInstrumentDetailsOldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentInstrumentDetailsOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, id 0, is reserved for observing the included binding; onFieldChange
    // handles it.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (AccountTitleSectionBinding) bindings[5]);
    setContainedBinding(this.accountTitleSection);
    this.mboundView0 = (android.view.View) bindings[0];
    // Removes the marker tag that mapping used. setRootTag then records this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidating the include too means a full rebind also refreshes the account title section.
    accountTitleSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The binding counts as pending if either its own bits or the include's pending state say so.
    if (accountTitleSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // For example, setVariable(BR.viewModel, vm) calls setViewModel(vm), sets bit 0x2 and returns
    // true. Any other id returns false with no side effects. A value of the wrong type fails the
    // cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsOldViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsOldViewModel viewModel) {
    // The field is assigned before the bit is set and listeners are notified, so a listener
    // calling getViewModel sees the new value.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    // requestRebind schedules a pending-bindings pass instead of running it now, so several
    // setters called in a row share one pass.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so lifecycle-aware observers in the include follow the same owner.
    accountTitleSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAccountTitleSection((AccountTitleSectionBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAccountTitleSection(AccountTitleSectionBinding accountTitleSection, int fieldId) {
    // Only the all-fields id marks bit 0x1. A change to any narrower field id is ignored and
    // returns false.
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
      // Reading and clearing the bits together under the lock keeps updates made during execution
      // for the next pass. executeBindingsOn then runs the include's pending bindings.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(accountTitleSection);
  }
}
