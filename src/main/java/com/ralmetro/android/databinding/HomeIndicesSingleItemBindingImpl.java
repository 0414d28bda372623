/*
 * Binds one indices row that has no variables or observables, so it only looks up its views; each
 * binding pass just clears the dirty flag and leaves the text views untouched.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class HomeIndicesSingleItemBindingImpl extends HomeIndicesSingleItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.middle_text, 3);
    sViewsWithIds.put(R.id.end_text, 4);
  }

  // Dirty flag
  private long mDirtyFlags = -1L;

  public HomeIndicesSingleItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HomeIndicesSingleItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root; firstText gets R.id.end_text (slot 4), secondText R.id.middle_text (slot
    // 3), thirdText R.id.title_text (slot 2) and divider R.id.divider (slot 1), so the field order
    // runs opposite to the slot order.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
        (TextView) bindings[4], (TextView) bindings[3],
        (TextView) bindings[2], (View) bindings[1]
    );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit 0x1 marks the first pass, which clears it and changes no view.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
