/*
 * Applies five header variables to seven views. Each setter stores its value, ORs in its own dirty
 * bit and requests a rebind. executeBindings snapshots and clears mDirtyFlags and updates only the
 * views whose masks intersect it. The bits are 0x1 sellEnabled, 0x2 buyEnabled, 0x4 buyPrice, 0x8
 * sellPrice, 0x10 footerEnabled and 0x20 for a full rebind, which every mask includes. The title
 * and label strings are fixed resources written only on a full rebind.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class BuySellHeaderBindingImpl extends BuySellHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1;

  public BuySellHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills seven slots. The constructor below casts slot 0 to sellLayout and slot 4
    // to buyLayout, so those casts must stay in step with the layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BuySellHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );

    this.buyLayout.setTag(null);
    this.buyText.setTag(null);
    this.sellLayout.setTag(null);
    this.sellText.setTag(null);
    this.footerLayout.setTag(null);
    this.footerText.setTag(null);
    // Clearing the tags removes the binding markers that mapBindings used to find each view.
    this.titleText.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces any pending bits with 0x20 alone, which every mask in executeBindings
      // contains, so all views are refreshed.
      mDirtyFlags = 0x20L;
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
    // Returns false for an id this layout does not declare, so the caller can tell the variable
    // was not applied. A value of the wrong type fails the cast with ClassCastException.
    boolean variableSet = true;
    if (BR.sellEnabled == variableId) {
      setSellEnabled((Boolean) variable);
    }
    else if (BR.buyEnabled == variableId) {
      setBuyEnabled((Boolean) variable);
    }
    else if (BR.buyPrice == variableId) {
      setBuyPrice((String) variable);
    }
    else if (BR.sellPrice == variableId) {
      setSellPrice((String) variable);
    }
    else if (BR.footerEnabled == variableId) {
      setFooterEnabled((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBuyEnabled(Boolean buyEnabled) {
    this.buyEnabled = buyEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.buyEnabled);
    super.requestRebind();
  }

  @Override
  public void setSellEnabled(Boolean sellEnabled) {
    this.sellEnabled = sellEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.sellEnabled);
    super.requestRebind();
  }

  @Override
  public void setBuyPrice(String buyPrice) {
    this.buyPrice = buyPrice;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.buyPrice);
    super.requestRebind();
  }

  @Override
  public void setSellPrice(String sellPrice) {
    this.sellPrice = sellPrice;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.sellPrice);
    super.requestRebind();
  }

  @Override
  public void setFooterEnabled(Boolean footerEnabled) {
    this.footerEnabled = footerEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.footerEnabled);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean sellEnabled = this.sellEnabled;
    Boolean buyEnabled = this.buyEnabled;
    String buyPrice = this.buyPrice;
    String sellPrice = this.sellPrice;
    Boolean footerEnabled = this.footerEnabled;
    boolean footerEnabledValue = false;
    boolean sellEnabledValue;
    boolean sellDisabledValue;

    if ((dirtyFlags & 0x21L) != 0) {
      sellEnabledValue = ViewDataBinding.safeUnbox(sellEnabled);
      // sellDisabledValue is the negation of sellEnabledValue, so the two layouts below receive
      // opposite selected states.
      sellDisabledValue = ViewDataBinding.safeUnbox(!sellEnabledValue);
    }
    else {
      sellEnabledValue = false;
      sellDisabledValue = false;
    }
    int titleRes;
    int labelRes;
    // The title and label are constants, so they are loaded on a full rebind and not when a single
    // variable changes.
    if ((dirtyFlags & 0x20L) != 0) {
      titleRes = R.string.buy_sell_header_title;
      labelRes = R.string.buy_sell_header_label;
    }
    else {
      titleRes = 0;
      labelRes = 0;
    }
    // Mask 0x22 is the buy bit plus the full-rebind bit. A null buyEnabled unboxes to false and
    // disables buyLayout.
    boolean buyEnabledValue = (dirtyFlags & 0x22L) != 0 ? ViewDataBinding.safeUnbox(buyEnabled) : false;
    if ((dirtyFlags & 0x30L) != 0) {
      footerEnabledValue = ViewDataBinding.safeUnbox(footerEnabled);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.buyLayout.setEnabled(buyEnabledValue);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      // Both selected states depend only on sellEnabled. For example, sellEnabled=true marks
      // buyLayout selected and footerLayout not selected.
      BindingAdapterKt.setSelectedState(this.buyLayout, sellEnabledValue);
      BindingAdapterKt.setSelectedState(this.footerLayout, sellDisabledValue);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      // buyPrice goes to buyText, while sellPrice goes to footerText below; sellText only receives
      // the fixed label resource.
      TextViewBindingAdapter.setText(this.buyText, buyPrice);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      BindingAdapterKt.setTextResource(this.sellText, labelRes, null, null, null, null);
      BindingAdapterKt.setTextResource(this.titleText, titleRes, null, null, null, null);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.footerLayout.setEnabled(footerEnabledValue);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      TextViewBindingAdapter.setText(this.footerText, sellPrice);
    }
  }
}
