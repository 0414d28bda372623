/*
 * Concrete binding for the profile layout. mapBindings fills a ten-slot array: slot 0 is the root
 * LinearLayout, slot 1 the included toolbar_section, and the other eight come from sViewsWithIds
 * by resource id. The private constructor then casts each slot to its base field. There are no
 * variables or expressions, so the dirty bits track only a toolbar change (0x1) and a full
 * invalidate (0x2). Lifecycle, pending-work and execute calls are all forwarded to the toolbar
 * binding.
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

public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_section"},
        new int[] {1},
        new int[] {R.layout.toolbar_section});
    sViewsWithIds = new SparseIntArray();
    // Each slot number here must match the bindings[] index read in the private constructor. For
    // example, R.id.profile_rewards_list maps to 9, and slot 9 becomes rewardsList.
    sViewsWithIds.put(R.id.name_text, 5);
    sViewsWithIds.put(R.id.profile_view, 8);
    sViewsWithIds.put(R.id.avatar_image, 4);
    sViewsWithIds.put(R.id.left_container, 3);
    sViewsWithIds.put(R.id.right_container, 2);
    sViewsWithIds.put(R.id.email_text, 6);
    sViewsWithIds.put(R.id.profile_rewards_list, 9);
    sViewsWithIds.put(R.id.profile_tabs, 7);
  }

  private final LinearLayout mboundView0;

  /**
   * -1L marks every bit dirty until the constructor's invalidateAll narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentMyProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentMyProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the base constructor, not the slot numbers. profileView comes
    // from slot 8 but is passed first, and avatarImage from slot 4 is passed second.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.google.android.material.tabs.TabLayout) bindings[7]
        , (ToolbarSectionBinding) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root view.
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbarSection);
    setRootTag(root);
    // Runs after all fields are set, because it touches toolbarSection and schedules the first
    // bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-invalidate bit is set here, and the toolbar binding is invalidated
        // separately on the next line.
        mDirtyFlags = 0x2L;
    }
    toolbarSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    // Every id is accepted and ignored with a true result, because this binding holds no
    // variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the included toolbar binding, so both bindings share one lifecycle.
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
  private boolean onChangeToolbar(ToolbarSectionBinding Toolbar, int fieldId) {
    // Reacts only to BR._all. Narrower field ids return false, so they do not mark this binding
    // dirty.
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
      // The flags are cleared without being inspected, because the toolbar binding's pending
      // bindings are the only work to run.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarSection);
  }
}
