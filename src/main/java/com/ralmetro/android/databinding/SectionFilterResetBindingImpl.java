/*
 * Binds the filter reset layout, whose only dynamic content is a fixed string resource on the
 * button. Construction maps the root LinearLayout and the button, then calls invalidateAll. The
 * pass that follows sees bit 0x1 and hands R.string.filter_reset to the shared setTextRes adapter.
 * No variables exist, so nothing else sets that bit, and the label is applied again only after
 * another invalidateAll.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class SectionFilterResetBindingImpl extends SectionFilterResetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The root layout, kept only so its binding tag can be cleared; it has no public field.
   */
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SectionFilterResetBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 for the root LinearLayout and 1 for the button, both found by tag because
    // sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SectionFilterResetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.button.setTag(null);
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
    int buttonTextRes = 0;

    // Only the full-invalidate bit yields the resource id; on any other pass buttonTextRes stays 0
    // and the adapter call below is skipped as well.
    long dirtyFlagsTemp = dirtyFlags & 0x1L;
    if (dirtyFlagsTemp != 0) {
        buttonTextRes = R.string.filter_reset;
    }
    // batch finished
    if ((dirtyFlags & 0x1L) != 0) {
        // api target 1

        BindingAdapterKt.setTextRes(this.button, buttonTextRes, null, null, null, null);
    }
  }
}
