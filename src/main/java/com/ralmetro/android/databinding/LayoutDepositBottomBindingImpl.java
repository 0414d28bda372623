/*
 * Shows or hides visibilityLayout from the Boolean passed to setVisible. setVisible marks bit 0x1
 * and asks for a rebind. executeBindings takes and clears the bits under the lock and applies
 * visibility when 0x1 or the invalidate bit 0x4 is set. No observable is registered, so
 * onFieldChange never starts a pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.entity.DepositAmountInfo;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class LayoutDepositBottomBindingImpl extends LayoutDepositBottomBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 2 to 6 of the 7-entry bindings array are found by id; slots 0 and 1 are the root
   * LinearLayout and visibilityLayout.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.bottom_title_text, 4);
    sViewsWithIds.put(R.id.bottom_icon, 5);
    sViewsWithIds.put(R.id.action_text, 6);
  }

  /**
   * Keeps the root under its concrete LinearLayout type; slot 0 has no public field.
   */
  private final LinearLayout mRootLayout;
  private long mDirtyFlags = -1L;

  public LayoutDepositBottomBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutDepositBottomBindingImpl(DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // Zero local fields, because nothing here is observed.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[4]
        );
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.visibilityLayout.setTag(null);
    setRootTag(root);
    // Sets 0x4 so the first pass applies visibility even before setVisible runs, using false for
    // the null Boolean.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Returns false for ids other than BR.visible and BR.info.
    if (BR.visible == variableId) {
      setVisible((Boolean) variable);
    }
    else if (BR.info == variableId) {
      setInfo((DepositAmountInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfo(DepositAmountInfo Info) {
    this.mInfo = Info;
  }

  @Override
  public void setVisible(Boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.visible);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered observables, no change can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean visible = mVisible;
    // read (boolean) visible
    boolean visibleUnboxed = false;
    // 0x5 is the visible bit 0x1 or the invalidate bit 0x4. Example: setVisible(true) leaves 0x1,
    // and 0x1 & 0x5 is 1, so true reaches setVisible for visibilityLayout; setVisible(null) passes
    // false instead.
    if ((dirtyFlags & 0x5L) != 0) {
        visibleUnboxed = safeUnbox(visible);
    }

    if ((dirtyFlags & 0x5L) != 0) {

        BindingAdapterKt.setVisible(this.visibilityLayout, visibleUnboxed);
    }
  }
  /* flag mapping
      flag 0 (0x1L): visible
      flag 1 (0x2L): info
      flag 2 (0x4L): null
    flag mapping end
    */
}
