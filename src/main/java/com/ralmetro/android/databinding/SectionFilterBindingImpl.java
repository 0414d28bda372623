/*
 * Wires the filter section views into the SectionFilterBinding fields and otherwise binds nothing:
 * its single dirty bit only records that a pass is pending, and executeBindings just clears it.
 * SectionFiltersDoubleBindingImpl embeds this layout twice and drives it through invalidateAll,
 * hasPendingBindings and executeBindingsOn.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class SectionFilterBindingImpl extends SectionFilterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array; the root container has no entry and takes slot
    // 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filter_subtitle, 1);
    sViewsWithIds.put(R.id.filter_title, 2);
    sViewsWithIds.put(R.id.filter_icon, 3);
  }

  private long mDirtyFlags = -1L;

  public SectionFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root container plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SectionFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: icon is slot 3, title 2 and subtitle 1.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ConstraintLayout) bindings[0],
        (TextView) bindings[2], (TextView) bindings[1]);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports any id as set while storing nothing, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is what makes hasPendingBindings return false after a pass.
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
