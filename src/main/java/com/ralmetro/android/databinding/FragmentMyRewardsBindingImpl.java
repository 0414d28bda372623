/*
 * Concrete binding that maps a three-slot array onto the base fields: 0 is the root LinearLayout,
 * 1 the included toolbar_section and 2 the list found by R.id.rewards_list. Apart from that it
 * only relays work to the toolbar binding. Dirty bit 0x1 records a toolbar change and 0x2 a full
 * invalidate, and executeBindings clears both together.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentMyRewardsBindingImpl extends FragmentMyRewardsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 3 must equal the count passed to mapBindings and must cover the highest slot used,
    // which is 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_section"},
        new int[] {1},
        new int[] {R.layout.toolbar_section});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rewards_list, 2);
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentMyRewardsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Walks the inflated tree once to collect the three slots, then hands the array to the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentMyRewardsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (ToolbarSectionBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbarSection);
    setRootTag(root);
    // Called after every field is assigned, because it invalidates toolbarSection and requests the
    // first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbarSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means pending work. Otherwise the answer comes from the toolbar binding.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarSection.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Always true and nothing is stored, because this binding has no variables to set.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0, the toolbar, is the only id handled. Any other id returns false, so no rebind
    // is requested for it.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarSectionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarSectionBinding Toolbar, int fieldId) {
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
    synchronized(this) {
      // Drops both bits before running the toolbar binding's pending work.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarSection);
  }
}
