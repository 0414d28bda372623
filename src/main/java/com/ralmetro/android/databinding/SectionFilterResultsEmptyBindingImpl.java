/*
 * Collects the empty-state views into the SectionFilterResultsEmptyBinding fields and binds no
 * data. A single dirty bit tracks whether a pass is pending, and executeBindings only clears it.
 * When embedded in the results section, the parent calls invalidateAll and hasPendingBindings on
 * this object and runs its bindings on every parent pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public class SectionFilterResultsEmptyBindingImpl extends SectionFilterResultsEmptyBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 1 to 4; slot 0 is the root LinearLayout, found by tag.
    sViewsWithIds.put(R.id.empty_icon, 1);
    sViewsWithIds.put(R.id.empty_subtitle, 2);
    sViewsWithIds.put(R.id.empty_title, 3);
    sViewsWithIds.put(R.id.empty_message, 4);
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SectionFilterResultsEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SectionFilterResultsEmptyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed out of order: message 4, icon 1, title 3, subtitle 2.
    super(bindingComponent, root, 0, (RadiusTextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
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
    // Reports any id as set while storing nothing, as the layout declares no variables.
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
      // Clearing here is what lets the parent's hasPendingBindings check on this child turn false.
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
