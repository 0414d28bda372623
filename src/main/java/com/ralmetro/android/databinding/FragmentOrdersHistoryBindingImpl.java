/*
 * Binds the orders history layout, which has no variables or expressions of its own; its work is
 * to find the included sections and keep the progress and filter child bindings in step with it.
 * invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings each pass through to
 * those two children. The paged list section is bound once from its view and is passed through in
 * none of them.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentOrdersHistoryBindingImpl extends FragmentOrdersHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Slot 0, the root LinearLayout, holds the progress bar include at slot 2 and the filters
    // include at slot 3.
    sIncludes.setIncludes(0, new String[] {"layout_task_progress_bar", "filters_container"}, new int[] {2, 3}, new int[] {R.layout.layout_task_progress_bar, R.layout.filters_container});
    sViewsWithIds = new android.util.SparseIntArray();
    // The paged list is found by id at slot 1 as a plain view, not as an include.
    sViewsWithIds.put(R.id.pagedListInclude, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public FragmentOrdersHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentOrdersHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed slots: 0 for the progress bar include and 1 for the filters include.
    super(bindingComponent, root, 2
        , (com.ralmetro.android.databinding.LayoutTaskProgressBarBinding) bindings[2]
        , (com.ralmetro.android.databinding.FiltersContainerBinding) bindings[3]
        , (bindings[1] != null) ? com.ralmetro.android.databinding.PagedListBinding.bind((View) bindings[1]) : null
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(progressBarInclude);
    setContainedBinding(filtersInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (progressBarInclude.hasPendingBindings()) {
        return true;
    }
    if (filtersInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is never tested in executeBindings, but it keeps hasPendingBindings true until the
        // next pass clears it.
        dirtyFlags = 0x4L;
    }
    progressBarInclude.invalidateAll();
    filtersInclude.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int android_databinding_variableId) {
    switch (localFieldId) {
        case 0 :
            return onChangeProgressBar((com.ralmetro.android.databinding.LayoutTaskProgressBarBinding) variable, android_databinding_variableId);
        case 1 :
            return onChangeFilters((com.ralmetro.android.databinding.FiltersContainerBinding) variable, android_databinding_variableId);
    }
    return false;
  }

  private boolean onChangeProgressBar(com.ralmetro.android.databinding.LayoutTaskProgressBarBinding ProgressBar, int android_databinding_variableId) {
    // Only BR._all sets a bit; these bits make hasPendingBindings true but change nothing that
    // executeBindings does.
    if (android_databinding_variableId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFilters(com.ralmetro.android.databinding.FiltersContainerBinding Filters, int android_databinding_variableId) {
    if (android_databinding_variableId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    progressBarInclude.setLifecycleOwner(lifecycleOwner);
    filtersInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value or requesting a rebind.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the bits is this binding's only own work; every pass then runs both children,
      // whatever bits were set.
      this.dirtyFlags = 0;
    }
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.progressBarInclude);
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.filtersInclude);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): progressBar
      flag 1 (0x2L): filters
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
