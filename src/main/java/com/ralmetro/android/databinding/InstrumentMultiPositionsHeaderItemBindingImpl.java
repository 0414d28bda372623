/*
 * Binds a multi-position header that carries no data variables. The constructor maps eight views,
 * clears the tags on the root and the left label, and calls invalidateAll, which sets bit 0x1 and
 * schedules a pass. executeBindings then sets the left label to a fixed localized string. Nothing
 * else in the class sets dirty bits, so the text is written on the first pass and again only after
 * another invalidateAll.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class InstrumentMultiPositionsHeaderItemBindingImpl extends InstrumentMultiPositionsHeaderItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id to slot table for slots 2 to 7. Slots 0 and 1 are found by binding tag, giving the 8 slots
   * passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.multi_positions_header_guideline, 2);
    sViewsWithIds.put(R.id.multi_positions_header_container, 3);
    sViewsWithIds.put(R.id.multi_positions_header_right_label, 4);
    sViewsWithIds.put(R.id.multi_positions_header_second_icon, 5);
    sViewsWithIds.put(R.id.multi_positions_header_title, 6);
    sViewsWithIds.put(R.id.multi_positions_header_first_icon, 7);
  }

  /**
   * The root ConstraintLayout is kept here because the base class exposes no root field.
   */
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public InstrumentMultiPositionsHeaderItemBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private InstrumentMultiPositionsHeaderItemBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[7],
        (MaterialTextView) bindings[6],
        (ImageView) bindings[5], (TextView) bindings[1],
        (LinearLayout) bindings[3], (TextView) bindings[4],
        (Guideline) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.leftLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // With no variables, bit 0x1 is the only dirty bit used and stands for a full rebind.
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
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and reset under the lock, so an invalidateAll arriving during binding is
      // not lost but triggers a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int headerTitleRes = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      headerTitleRes = R.string.multi_positions_header_title;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Runs only while bit 0x1 is set, so passes that follow without invalidateAll keep the
      // current text.
      BindingAdapterKt.setLocalizedTextWithArgs(this.leftLabel, headerTitleRes, null, null, null, null);
    }
  }
}
