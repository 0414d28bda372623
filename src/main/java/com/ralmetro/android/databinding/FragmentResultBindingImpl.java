/*
 * Binds a screen whose layout has no variables or observables. Views are found by id into a 6-slot
 * array and stored, and a binding pass only clears the dirty flag. The constructor's invalidateAll
 * still schedules a pass, and hasPendingBindings reports true until that pass runs.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class FragmentResultBindingImpl extends FragmentResultBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids to slots 1 to 5; slot 0 is the root ConstraintLayout.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.HA, 1);
    sViewsWithIds.put(R.id.tC, 2);
    sViewsWithIds.put(R.id.U7, 3);
    sViewsWithIds.put(R.id.Om, 4);
    sViewsWithIds.put(R.id.Y3, 5);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // There are no observable local fields. The slots map to fields as 5 to button, 3 to
    // titleText, 4 to secondaryButton, 1 to iconImage and 2 to subtitleText.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
