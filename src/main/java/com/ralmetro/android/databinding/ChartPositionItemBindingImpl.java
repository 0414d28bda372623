/*
 * Binds the item layout: mapBindings fills eleven slots, slot 0 the root ConstraintLayout, slot 1
 * priceText, which has no entry in sViewsWithIds and is found through its tag, and slots 2 to 10
 * from the id map. The one value bound is priceText's text from a fixed string resource, applied
 * by executeBindings only when bit 0x1 is set, and invalidateAll is what sets it.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class ChartPositionItemBindingImpl extends ChartPositionItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots start at 2 because slot 1 is taken by priceText.
    sViewsWithIds.put(R.id.r8, 2);
    sViewsWithIds.put(R.id.r7, 3);
    sViewsWithIds.put(R.id.c8, 4);
    sViewsWithIds.put(R.id.Hq, 5);
    sViewsWithIds.put(R.id.Dq, 6);
    sViewsWithIds.put(R.id.bp, 7);
    sViewsWithIds.put(R.id.Yo, 8);
    sViewsWithIds.put(R.id.R5, 9);
    sViewsWithIds.put(R.id.iq, 10);
  }

  private final ConstraintLayout mboundView0;

  public ChartPositionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ChartPositionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example directionIcon comes from slot 9 and closeIcon from slot 2, so any change to
    // sViewsWithIds needs the same change here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[9]
        , (ConstraintLayout) bindings[3]
        , (ImageView) bindings[4]
        , (AppCompatImageView) bindings[2]
        , (View) bindings[8]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (View) bindings[6]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears priceText's tag after mapBindings has used it to fill slot 1.
    this.priceText.setTag(null);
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
  protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
    return false;
  }

  // bindings still waiting to be executed
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Nonzero only after invalidateAll, since no other method here sets bit 0x1; with flags 0x1
    // the resource id is R.string.BV and the text is set, with 0 the view is left untouched.
    long rebindAll = dirtyFlags & 0x1L;
    int currentPriceTextId = rebindAll != 0 ? R.string.BV : 0;
    if (rebindAll != 0) {
        BindingAdapterKt.setTextResource(this.priceText, currentPriceTextId, null, null, null, null);
    }
  }
}
