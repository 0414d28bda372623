/*
 * Concrete binding for the fund history layout, which includes a filters container and a toolbar
 * section as nested bindings. It also holds a paged list view, which it wraps with
 * PagedListBinding.bind. The two included sections are registered as contained bindings and
 * observed as local fields 0 and 1, and a whole-object change on either sets that section's dirty
 * bit. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings forward to both
 * nested bindings, with the filters container first and the toolbar second. The layout has no
 * variables, so executeBindings only runs the nested passes.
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

public class FragmentFundHistoryBindingImpl extends FragmentFundHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 4 slots: root 0, filters container 1, paged list 2 and toolbar section 3. Both
    // includes sit inside slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"filters_container", "toolbar_section"},
        new int[] {1, 3},
        new int[] {R.layout.filters_container, R.layout.toolbar_section});
    sViewsWithIds = new SparseIntArray();
    // The paged list is mapped by id as a plain view rather than as an include, which is why the
    // constructor wraps it with PagedListBinding.bind itself.
    sViewsWithIds.put(R.id.paged_list, 2);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Bit 0x1 is the filters container, 0x2 is the toolbar section and 0x4 means everything is
   * stale.
   */
  private long mDirtyFlags = -1L;

  public FragmentFundHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentFundHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, one for each nested binding that onFieldChange handles.
    super(bindingComponent, root, 2
        , (FiltersContainerBinding) bindings[1]
        , (bindings[2] != null) ? PagedListBinding.bind((View) bindings[2]) : null
        , (ToolbarSectionBinding) bindings[3]);
    // Registers both included sections as part of this binding.
    setContainedBinding(this.filtersContainer);
    setContainedBinding(this.toolbar);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidates both nested bindings so that a full refresh reaches the included views.
    filtersContainer.invalidateAll();
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Returns true as soon as this binding or either nested binding has pending work.
    if (filtersContainer.hasPendingBindings()) {
      return true;
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    filtersContainer.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // localFieldId follows the order of the fields: 0 is the filters container and 1 is the
        // toolbar section.
        return onChangeFiltersContainer((FiltersContainerBinding) object, fieldId);
      case 1 :
        return onChangeToolbar((ToolbarSectionBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFiltersContainer(FiltersContainerBinding filtersContainer, int fieldId) {
    // Only BR._all counts here. Any other field id returns false and schedules nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeToolbar(ToolbarSectionBinding toolbar, int fieldId) {
    // Same rule as for the filters container, but it sets bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    // Runs the nested passes in a fixed order. No view of this layout is written directly.
    executeBindingsOn(filtersContainer);
    executeBindingsOn(toolbar);
  }
}
