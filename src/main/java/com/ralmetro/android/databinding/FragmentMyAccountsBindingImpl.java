/*
 * Concrete binding for the same layout. The public constructor has mapBindings walk the inflated
 * tree into a four-slot array: 0 is the root RelativeLayout, 1 the included toolbar, 2 the swipe
 * container and 3 the list. The private constructor casts those slots into the base fields. The
 * binding has no expressions of its own, so invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to the toolbar binding. Its dirty bits track only a toolbar
 * change (0x1) and a full invalidate (0x2).
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentMyAccountsBindingImpl extends FragmentMyAccountsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Root slot 0 holds one include, toolbar_section, which mapBindings stores in slot 1 using the
    // layout resource given here.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_section"},
        new int[] {1},
        new int[] {R.layout.toolbar_section});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.swipe_refresh, 2);
  }

  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x2. It is
   * read and written only under this binding's monitor.
   */
  private long mDirtyFlags = -1L;

  public FragmentMyAccountsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentMyAccountsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (ToolbarSectionBinding) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root view.
    this.mboundView0.setTag(null);
    // Makes this binding the toolbar binding's container, so the toolbar's rebind requests are
    // routed through this binding.
    setContainedBinding(this.toolbarSection);
    // Stores this binding on the root view so it can later be fetched from that view.
    setRootTag(root);
    // Must come last, because it calls toolbarSection.invalidateAll and schedules the first full
    // bind, and both need every field already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which drops any pending 0x1 bit because the full rebind covers
        // it anyway.
        mDirtyFlags = 0x2L;
    }
    toolbarSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This binding's own bits are checked first under the lock, and the toolbar binding
        // decides only when they are clear.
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
    // Accepts any id, stores nothing and reports true either way, because this binding has no
    // variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarSectionBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change (BR._all) sets bit 0x1 and is reported as handled. Any other field
   * id returns false and leaves the flags alone.
   */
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
      // The flags are cleared without being read, because the only work is to run the toolbar
      // binding's pending bindings.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarSection);
  }
}
