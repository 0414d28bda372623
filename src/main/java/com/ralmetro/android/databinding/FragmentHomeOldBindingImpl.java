/*
 * Fills the older home binding from an inflated tree, accepts a model through setModel or
 * setVariable, and tracks pending work for itself and its two included banner bindings.
 * mDirtyFlags uses four bits: 0x1 for a bannerLayout change, 0x2 for a pendingBonusLayout change,
 * 0x4 for a new model and 0x8 for invalidate-all. Invalidation, pending checks, the lifecycle
 * owner and execution are each forwarded to both included bindings, with bannerLayout first.
 * executeBindings clears the flags and then runs the nested bindings.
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

public class FragmentHomeOldBindingImpl extends FragmentHomeOldBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 is the root, 1 to 3 are the views with ids, and 4 and 5 are the two included
    // layouts.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Both includes sit under slot 0. cosmos_banner_layout fills slot 4 from R.layout.u1, and
    // banner_pending_bonus_layout fills slot 5 from R.layout.i0.
    sIncludes.setIncludes(0,
        new String[] {"cosmos_banner_layout", "banner_pending_bonus_layout"},
        new int[] {4, 5},
        new int[] {R.layout.u1, R.layout.i0});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * All bits are set at the start, so the binding reads as pending until the constructor's
   * invalidateAll replaces the value.
   */
  private long mDirtyFlags = -1L;

  public FragmentHomeOldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentHomeOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A field count of 2 gives local field ids 0 and 1, which onFieldChange maps to the two
    // included bindings.
    super(bindingComponent, root, 2
        , (ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        , (CosmosBannerLayoutBinding) bindings[4]
        , (BannerPendingBonusLayoutBinding) bindings[5]);
    // Both includes take this binding as their container, so a rebind requested by either one goes
    // through here.
    setContainedBinding(this.bannerLayout);
    setContainedBinding(this.pendingBonusLayout);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the invalidate-all bit and drops any others; the nested bindings keep their own
      // flags and are invalidated afterwards.
      mDirtyFlags = 0x8L;
    }
    bannerLayout.invalidateAll();
    pendingBonusLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checks this binding's own flags first and then each nested binding; any one pending is
    // enough.
    if (bannerLayout.hasPendingBindings()) {
      return true;
    }
    if (pendingBonusLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.model is accepted, and other ids return false. A non-null object of another type
    // makes the cast throw ClassCastException.
    if (BR.model == variableId) {
      setModel((ua.gartevan.cosmos.ui.home.OldHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ua.gartevan.cosmos.ui.home.OldHomeViewModel model) {
    // The field is written before the flag, so a pass triggered by the rebind sees the new model.
    // Example: right after invalidateAll the flags are 0x8, and setModel makes them 0xC.
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Tells property listeners on this binding that model changed, then schedules the rebind.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bannerLayout.setLifecycleOwner(lifecycleOwner);
    pendingBonusLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is bannerLayout and 1 is pendingBonusLayout; any other id is not handled.
    switch (localFieldId) {
      case 0 :
        return onChangeBannerLayout((CosmosBannerLayoutBinding) object, fieldId);
      case 1 :
        return onChangePendingBonusLayout((BannerPendingBonusLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBannerLayout(CosmosBannerLayoutBinding bannerLayout, int fieldId) {
    // A whole-object change sets 0x1 and returns true; other field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePendingBonusLayout(BannerPendingBonusLayoutBinding pendingBonusLayout, int fieldId) {
    // Follows the same rule as the banner handler, but with bit 0x2.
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
    // Taking and clearing the flags under the lock keeps a change made during binding for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the nested pending bindings in the same order in which they were invalidated.
    executeBindingsOn(bannerLayout);
    executeBindingsOn(pendingBonusLayout);
  }
}
