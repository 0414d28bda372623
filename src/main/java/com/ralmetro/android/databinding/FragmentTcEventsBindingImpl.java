/*
 * Builds the concrete binding by mapping the inflated view tree into a five-slot array and wiring
 * two included layouts as child bindings. Changes in either child reach onFieldChange and are
 * recorded as bits in mDirtyFlags, and each rebind pass clears those bits and forwards execution
 * to both children. No variables are accepted, so all work in a pass is delegated to the included
 * bindings.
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

public class FragmentTcEventsBindingImpl extends FragmentTcEventsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; its two includes land in slots 3 and 4, while sViewsWithIds places
    // root_layout and placeholder in slots 1 and 2, giving the five slots passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"section_filter_results", "filters_container"},
        new int[] {3, 4},
        new int[] {R.layout.section_filter_results, R.layout.z3});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_layout, 1);
    sViewsWithIds.put(R.id.placeholder, 2);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Starts with every bit set so the first pass treats everything as dirty; 0x1 marks the filters
   * container, 0x4 the results section and 0x2 a full invalidation.
   */
  private long mDirtyFlags = -1L;

  public FragmentTcEventsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentTcEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves two local fields, slot 0 for filtersContainer and slot 1 for resultsSection,
    // matching the switch in onFieldChange. The placeholder view is wrapped with
    // ListPlaceholderBinding.bind only when it was found; otherwise the field receives null.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[1]
        , (bindings[2] != null) ? ListPlaceholderBinding.bind((android.view.View) bindings[2]) : null
        , (SectionFilterResultsBinding) bindings[3]
        , (FiltersContainerBinding) bindings[4]);
    // Registers both includes so their changes are reported to this binding and they rebind along
    // with it.
    setContainedBinding(this.resultsSection);
    setContainedBinding(this.filtersContainer);
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the tag the library placed on the root view, then setRootTag tags the root with this
    // binding so a later bind on the same view finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags, then invalidates both children so the next pass covers
      // the whole tree; requestRebind schedules that pass.
      mDirtyFlags = 0x2L;
    }
    resultsSection.invalidateAll();
    filtersContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checks its own flags under the lock first, then each child; any pending child makes the
      // whole binding pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (resultsSection.hasPendingBindings()) {
      return true;
    }
    if (filtersContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Reports false for every id, since no variable is accepted.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner down so the included bindings follow the same lifecycle when they rebind.
    super.setLifecycleOwner(lifecycleOwner);
    resultsSection.setLifecycleOwner(lifecycleOwner);
    filtersContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids follow registration order, 0 for filtersContainer and 1 for resultsSection; any
    // other id is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeFiltersContainer((FiltersContainerBinding) object, fieldId);
      case 1 :
        return onChangeResultsSection((SectionFilterResultsBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeResultsSection(SectionFilterResultsBinding resultsSection, int fieldId) {
    // Only a change to all properties (BR._all) marks the section dirty; a single-property change
    // returns false and sets no bit.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFiltersContainer(FiltersContainerBinding filtersContainer, int fieldId) {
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
    // Copies and clears the flags under the lock so changes arriving during the pass stay for the
    // next one; then runs each child's pending bindings, results section first.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(resultsSection);
    executeBindingsOn(filtersContainer);
  }
}
