/*
 * Maps the filter switcher views into the SectionFilterSwitcherBinding fields and binds no data.
 * Construction finds six views by id and the root by tag, clears the root's tag, ties the binding
 * to the root view and triggers one pass. That pass, like every later one, only clears the single
 * dirty bit.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class SectionFilterSwitcherBindingImpl extends SectionFilterSwitcherBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets a slot from 1 to 6, and the constructor casts those slots to fixed types, so
    // adding a view means changing this table, the slot count and the casts together.
    sViewsWithIds.put(R.id.switcher_container, 1);
    sViewsWithIds.put(R.id.switcher_arrow, 2);
    sViewsWithIds.put(R.id.switcher_caption, 3);
    sViewsWithIds.put(R.id.filter_title, 4);
    sViewsWithIds.put(R.id.filter_frame, 5);
    sViewsWithIds.put(R.id.filter_frame_icon, 6);
  }

  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  public SectionFilterSwitcherBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root LinearLayout at 0 plus the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SectionFilterSwitcherBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the superclass, not slot order: frame 5, icon 6, label 4, arrow 2,
    // container 1, caption 3.
    super(bindingComponent, root, 0, (FrameLayout) bindings[5], (ImageView) bindings[6], (TextView) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    boolean variableSet = true;
    // Accepts any id without storing it, since the layout has no variables.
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
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
