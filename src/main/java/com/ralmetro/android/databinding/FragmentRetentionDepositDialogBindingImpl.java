/*
 * Binds a dialog layout with no variables or observables. mapBindings fills a 13-slot array in
 * which slots 0 to 3 are tagged views and 4 to 12 are found by id, and the constructor casts them
 * into the base class fields. The only work is static: on a pass with bit 0x1 set, the title,
 * action view and sixth text get HTML text from fixed string resources. In the code shown, only
 * invalidateAll sets that bit.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentRetentionDepositDialogBindingImpl extends FragmentRetentionDepositDialogBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.Zd, 4);
    sViewsWithIds.put(R.id.Yf, 5);
    sViewsWithIds.put(R.id.cJ, 6);
    sViewsWithIds.put(R.id.rh, 7);
    sViewsWithIds.put(R.id.tF, 8);
    sViewsWithIds.put(R.id.AF, 9);
    sViewsWithIds.put(R.id.xh, 10);
    sViewsWithIds.put(R.id.DF, 11);
    sViewsWithIds.put(R.id.EF, 12);
  }

  /**
   * The root ConstraintLayout at slot 0, kept so its lookup tag can be cleared.
   */
  private final ConstraintLayout rootLayout;

  public FragmentRetentionDepositDialogBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentRetentionDepositDialogBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 3 feed sixthText, actionButton and titleView, the three views bound in
    // executeBindings; the other views come from the id table.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (com.aries.ui.view.radius.RadiusTextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[7]
        , (com.aries.ui.view.radius.RadiusLinearLayout) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    // Tags are cleared only on the views at slots 0 to 3, the ones not listed in the id table.
    this.titleView.setTag(null);
    this.actionButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sixthText.setTag(null);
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
    // No variables exist, so nothing is stored, and true is returned for any id.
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
    // For example, after invalidateAll dirtyFlags is 0x1, so staticFlags is non-zero and the three
    // resource ids are chosen and applied. A pass with the bit clear leaves the texts untouched.
    long staticFlags = dirtyFlags & 0x1L;
    int actionButtonTextRes;
    int titleTextRes;
    int sixthTextRes;
    if (staticFlags != 0) {
      sixthTextRes = R.string.S10;
      actionButtonTextRes = R.string.MD;
      titleTextRes = R.string.PT;
    } else {
      sixthTextRes = 0;
      actionButtonTextRes = 0;
      titleTextRes = 0;
    }
    if (staticFlags != 0) {
      // setHtml receives a resource id and null for its four remaining arguments.
      BindingAdapterKt.setHtml(this.titleView, titleTextRes, null, null, null, null);
      BindingAdapterKt.setHtml(this.actionButton, actionButtonTextRes, null, null, null, null);
      BindingAdapterKt.setHtml(this.sixthText, sixthTextRes, null, null, null, null);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
