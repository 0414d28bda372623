/*
 * Binds a dialog layout with no variables or observables. A 7-slot array holds the root
 * LinearLayout at slot 0, one tagged text view at slot 1 and five views found by id. The only
 * binding is static: when bit 0x1 is set, as invalidateAll does, the third text view gets HTML
 * text from a fixed string resource.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentRetentionDialogBindingImpl extends FragmentRetentionDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.oe, 2);
    sViewsWithIds.put(R.id.nG, 3);
    sViewsWithIds.put(R.id.mG, 4);
    sViewsWithIds.put(R.id.jH, 5);
    sViewsWithIds.put(R.id.lm, 6);
  }

  private final android.widget.LinearLayout rootLayout;

  public FragmentRetentionDialogBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentRetentionDialogBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from field order: slot 1 feeds thirdTextView, the only view with a
    // binding, and slots 2 to 6 follow the id table.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (com.aries.ui.view.radius.RadiusTextView) bindings[5]
        );
    // The root LinearLayout at slot 0; its tag and the bound view's tag are cleared once they are
    // held in fields.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.thirdTextView.setTag(null);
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    long staticFlags = dirtyFlags & 0x1L;
    // For example, after invalidateAll dirtyFlags is 0x1, so thirdTextRes becomes R.string.RD and
    // setHtml runs; a pass with the bit clear sets nothing.
    int thirdTextRes = staticFlags != 0 ? R.string.RD : 0;
    if (staticFlags != 0) {
      BindingAdapterKt.setHtml(this.thirdTextView, thirdTextRes, null, null, null, null);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
