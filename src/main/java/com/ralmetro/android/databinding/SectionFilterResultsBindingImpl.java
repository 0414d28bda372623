/*
 * Binds the results section, driving the container's visibility from the loading flag and nesting
 * the empty-state layout as a child binding. Bit 0x1 records a change reported by the child, 0x2 a
 * new loading value and 0x4 a full invalidation. Each pass takes and clears the bits under the
 * lock, applies visibility when 0x2 or 0x4 is set, then always runs the child. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are each passed on to the child so the two stay in
 * step.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class SectionFilterResultsBindingImpl extends SectionFilterResultsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots in all; the include rule places the section_filter_results_empty layout, declared
    // inside the root at slot 0, into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"section_filter_results_empty"}, new int[] {2}, new int[] {R.layout.section_filter_results_empty});
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 5 come from ids; the container at slot 1 is found by its tag.
    sViewsWithIds.put(R.id.results_refresh, 3);
    sViewsWithIds.put(R.id.results_list, 4);
    sViewsWithIds.put(R.id.results_title, 5);
  }

  private long mDirtyFlags = -1L;

  /**
   * Shares its name with the constructor's View parameter, so setRootTag below receives that
   * parameter, not this field.
   */
  private final ConstraintLayout root;

  public SectionFilterResultsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SectionFilterResultsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 is the child binding, watched as local field 0 so its changes
    // reach onFieldChange.
    super(bindingComponent, root, 1, (LinearLayout) bindings[1], (TextView) bindings[5], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3], (SectionFilterResultsEmptyBinding) bindings[2]);
    this.container.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // Registers the child so its changes are reported to this binding.
    setContainedBinding(empty);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidates the child too, so a full rebind of the section also refreshes the empty state.
    empty.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending child makes this binding pending, because this binding runs the child's pass
    // itself.
    if (empty.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.loading == variableId) {
      setLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(Boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 : {
        return onChangeEmpty((SectionFilterResultsEmptyBinding) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeEmpty(SectionFilterResultsEmptyBinding EmptyObj, int fieldId) {
    // Only a whole-binding change of the child is recorded; bit 0x1 leaves the container alone and
    // leads only to the child's own pass.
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
    java.lang.Boolean loading = mLoading;
    boolean loadingBoolean = false;

    long dirtyFlagsTemp = dirtyFlags & 0x6L;
    if (dirtyFlagsTemp != 0) {
        // Example: setLoading(true) sets 0x2, so this yields true and setVisible receives true; a
        // null value unboxes to false, and with only 0x1 set the branch is skipped.
        loadingBoolean = safeUnbox(loading);
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        // api target 1

        BindingAdapterKt.setVisible(this.container, loadingBoolean);
    }
    // Runs on every pass whatever this binding's flags hold, so the child applies its own pending
    // changes here.
    ViewDataBinding.executeBindingsOn(empty);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner as this binding.
    empty.setLifecycleOwner(lifecycleOwner);
  }
}
