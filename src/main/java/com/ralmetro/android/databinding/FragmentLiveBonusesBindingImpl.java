/*
 * Binds the bonus-list layout and keeps its two included child bindings, the empty component and
 * the progress component, in step with itself. Dirty bit 0x1 marks an empty-component change, 0x2
 * a progress-component change, and 0x4 invalidate-all. Every lifecycle call (invalidateAll,
 * hasPendingBindings, setLifecycleOwner, executeBindings) is forwarded to both children, always in
 * the same order, empty component first. The subtitle is not mapped by id from this layout; it is
 * found by id under the empty component's root.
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

public class FragmentLiveBonusesBindingImpl extends FragmentLiveBonusesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 5 to match the slot count. Both includes sit directly under the root:
    // bonuses_empty_component at slot 1 with layout R.layout.r0, and progress_component at slot 4
    // with layout R.layout.te.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"bonuses_empty_component", "progress_component"},
        new int[] {1, 4},
        new int[] {R.layout.r0, R.layout.te});
    sViewsWithIds = new SparseIntArray();
    // The list takes slot 2; slots 1 and 4 go to the includes above.
    sViewsWithIds.put(R.id.bonuses_list, 2);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentLiveBonusesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentLiveBonusesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed fields: local field 0 is the empty component and 1 is the progress component,
    // matching the switch in onFieldChange.
    super(bindingComponent, root, 2
        , (BonusesEmptyComponentBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        // The subtitle lies in the empty component (it is shown and hidden with it).
        , (android.widget.TextView) ((BonusesEmptyComponentBinding) bindings[1]).getRoot().findViewById(R.id.empty_subtitle)
        , (ProgressComponentBinding) bindings[4]);
    // Both children are registered so their rebind requests are handled by this binding's rebind
    // cycle.
    setContainedBinding(this.bonusesEmptyComponent);
    setContainedBinding(this.progressComponent);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the invalidate-all bit, above the two per-child bits 0x1 and 0x2.
      mDirtyFlags = 0x4L;
    }
    // Each child is invalidated too, so its own views redraw on the next pass.
    bonusesEmptyComponent.invalidateAll();
    progressComponent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child makes this binding pending, even when its own flags are clear.
    if (bonusesEmptyComponent.hasPendingBindings()) {
      return true;
    }
    if (progressComponent.hasPendingBindings()) {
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
    // Both children get the same owner, so their observers share this binding's lifecycle.
    bonusesEmptyComponent.setLifecycleOwner(lifecycleOwner);
    progressComponent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field ids follow the order of the includes: 0 for the empty component, 1 for the
      // progress component.
      case 0 :
        return onChangeBonusesEmptyComponent((BonusesEmptyComponentBinding) object, fieldId);
      case 1 :
        return onChangeProgressComponent((ProgressComponentBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBonusesEmptyComponent(BonusesEmptyComponentBinding bonusesEmptyComponent, int fieldId) {
    // Only a whole-object change (BR._all) sets the bit; other field ids return false and schedule
    // nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeProgressComponent(ProgressComponentBinding progressComponent, int fieldId) {
    // Same rule for the progress component, using bit 0x2.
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
    // Both children's pending bindings run in this pass, empty component first, then progress
    // component.
    executeBindingsOn(bonusesEmptyComponent);
    executeBindingsOn(progressComponent);
  }
}
