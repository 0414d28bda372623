/*
 * Fills the coupon layout's subtitle, footer and value texts from fixed string resources through
 * BindingAdapterKt.setTextResource. executeBindings applies them only when the 0x2 bit from
 * invalidateAll is pending, and the constructor ensures that for the first pass. setViewModel
 * stores the model without setting a bit or asking for a rebind.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel;

public class LayoutDepositCouponBindingImpl extends LayoutDepositCouponBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 4 to 6 of the 7-entry array are found by id; slots 0 to 3 are the root and the three
   * texts that receive resources.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.body_layout, 4);
    sViewsWithIds.put(R.id.coupon_title_text, 5);
    sViewsWithIds.put(R.id.coupon_icon, 6);
  }

  private long mDirtyFlags = -1L;

  public LayoutDepositCouponBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutDepositCouponBindingImpl(DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    this.footerText.setTag(null);
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    // Required for the texts to appear, since no other method here sets the 0x2 bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (BR.viewModel == variableId) {
      setViewModel((BasePaymentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BasePaymentViewModel ViewModel) {
    // Sets no dirty bit and requests no rebind, so assigning a model alone leaves the views as
    // they are.
    this.mViewModel = ViewModel;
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
        int subtitleTextRes = 0;
        int footerTextRes = 0;
        int valueTextRes = 0;
    // Example: the first pass sees 0x2 and loads the three resource ids. A later pass without 0x2
    // leaves them at 0, and the matching guard below skips the calls instead of passing 0.
    if ((dirtyFlags & 0x2L) != 0) {
            // read @string/coupon_subtitle
            subtitleTextRes = R.string.coupon_subtitle;
            // read @string/coupon_footer
            footerTextRes = R.string.coupon_footer;
            // read @string/coupon_value
            valueTextRes = R.string.coupon_value;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        BindingAdapterKt.setTextResource(this.footerText, footerTextRes, null, null, null, null);
        BindingAdapterKt.setTextResource(this.subtitleText, subtitleTextRes, null, null, null, null);
        BindingAdapterKt.setTextResource(this.valueText, valueTextRes, null, null, null, null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end
    */
}
