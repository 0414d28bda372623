/*
 * Captures the views of this quiz answer variant and binds no variable. Slot 0, the root, becomes
 * answerLayout, and the ids in sViewsWithIds place answerText in slot 1 and answerIcon in slot 2.
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only resets the flags, so
 * no view changes during a pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ItemQuizQuickClickAnswerTk2YearsBindingImpl extends ItemQuizQuickClickAnswerTk2YearsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.I3, 1);
    sViewsWithIds.put(R.id.Yd, 2);
  }

  public ItemQuizQuickClickAnswerTk2YearsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The slot count of 3 matches the root plus the two mapped children.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemQuizQuickClickAnswerTk2YearsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (com.aries.ui.view.radius.RadiusTextView) bindings[1], (android.widget.ImageView) bindings[2],
        (com.aries.ui.view.radius.RadiusLinearLayout) bindings[0]);
    this.mDirtyFlags = -1L;
    this.answerLayout.setTag(null);
    setRootTag(root);
    // Leaves bit 0x1 pending until the first pass clears it.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Accepts any id and ignores the value.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
