/*
 * Binds a layout that embeds the section_filter layout twice and coordinates the two child
 * bindings. It binds no data itself: bit 0x1 records a change in the first child, 0x2 in the
 * second and 0x4 a full invalidation. Every pass clears the bits and then runs both children.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are each forwarded to both children in
 * turn.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class SectionFiltersDoubleBindingImpl extends SectionFiltersDoubleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: the two includes, both declared inside the root at slot 0, land in slots 1 and
    // 2, and ids fill slots 3 and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"section_filter", "section_filter"}, new int[] {1, 2}, new int[] {R.layout.section_filter, R.layout.section_filter});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filter_frame, 3);
    sViewsWithIds.put(R.id.filter_frame_icon, 4);
  }

  private long mDirtyFlags = -1L;

  /**
   * Same name as the constructor's View parameter; setRootTag below receives the parameter.
   */
  private final ConstraintLayout root;

  public SectionFiltersDoubleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SectionFiltersDoubleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2 covers the two children, watched as local fields 0 and 1 in
    // onFieldChange.
    super(bindingComponent, root, 2, (FrameLayout) bindings[3], (ImageView) bindings[4], (SectionFilterBinding) bindings[1], (SectionFilterBinding) bindings[2]);
    // Registering both children is what routes their changes to onFieldChange.
    setContainedBinding(this.first);
    setContainedBinding(this.second);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Each child is invalidated too, so a full rebind here also refreshes both filter sections.
    first.invalidateAll();
    second.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checks the children in order and stops at the first one that is pending.
    if (first.hasPendingBindings()) {
        return true;
    }
    if (second.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 : {
        return onChangeFirst((SectionFilterBinding) object, fieldId);
      }
      case 1 : {
        return onChangeSecond((SectionFilterBinding) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeFirst(SectionFilterBinding FirstObj, int fieldId) {
    // Only whole-binding changes are tracked; any other field id returns false, so no rebind is
    // requested for it.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecond(SectionFilterBinding SecondObj, int fieldId) {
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
      // Clearing the flags ends this binding's pending state; the children below run whatever the
      // flags held.
      mDirtyFlags = 0;
    }
    // batch finished
    ViewDataBinding.executeBindingsOn(first);
    ViewDataBinding.executeBindingsOn(second);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both children get the same owner as this binding.
    first.setLifecycleOwner(lifecycleOwner);
    second.setLifecycleOwner(lifecycleOwner);
  }
}
