/*
 * Maps a three-slot view array into the news binding, wrapping the paged list view directly and
 * tracking the included filter switcher as its only observed child. A full change in the switcher
 * sets bit 0x1, invalidateAll sets 0x2, and each rebind pass clears the flags and runs the
 * switcher's pending bindings.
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

public class FragmentTcNewsBindingImpl extends FragmentTcNewsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, the switcher include fills slot 2 and the paged_list id fills slot 1, so
    // three slots in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[]{"section_filter_switcher"}, new int[]{2}, new int[]{R.layout.section_filter_switcher});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.paged_list, 1);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentTcNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentTcNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is reserved, slot 0, for the switcher. If no paged_list view was found,
    // pagedList receives null instead of a binding.
    super(bindingComponent, root, 1
        , (bindings[1] != null) ? PagedListBinding.bind((android.view.View) bindings[1]) : null
        , (SectionFilterSwitcherBinding) bindings[2]);
    setContainedBinding(filterSwitcher);
    this.mboundView0 = (android.view.View) bindings[0];
    // Removes the library's tag from the root view and tags it with this binding so bind on that
    // view returns this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resets the flags to the full-invalidation bit and invalidates the switcher too, so
      // hasPendingBindings reports true until the next pass.
      mDirtyFlags = 0x2L;
    }
    filterSwitcher.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return filterSwitcher.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 with BR._all marks the switcher dirty; other ids and single-property changes
    // return false.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    filterSwitcher.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    // No values are bound here, so clearing the flags and delegating to the switcher completes the
    // pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(filterSwitcher);
  }
}
