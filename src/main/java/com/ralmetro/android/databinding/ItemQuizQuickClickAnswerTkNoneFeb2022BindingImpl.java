/*
 * Captures the text view and root container and binds no variable. mapBindings fills two slots:
 * slot 0 is the root, cast to RelativeLayout for answerLayout, and slot 1 comes from the single id
 * in sViewsWithIds and becomes textView. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings only resets the flags, so a pass changes no view.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ItemQuizQuickClickAnswerTkNoneFeb2022BindingImpl extends ItemQuizQuickClickAnswerTkNoneFeb2022Binding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.I3, 1);
  }

  public ItemQuizQuickClickAnswerTkNoneFeb2022BindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemQuizQuickClickAnswerTkNoneFeb2022BindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (com.aries.ui.view.radius.RadiusTextView) bindings[1], (android.widget.RelativeLayout) bindings[0]);
    // The -1 is replaced by 0x1 in invalidateAll below.
    this.mDirtyFlags = -1L;
    this.answerLayout.setTag(null);
    setRootTag(root);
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
      // Accepts every id, ignores the value and returns true.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
