/*
 * Pushes one DepositItem into the amount item's views. setItem stores the item and sets bit 0x1,
 * and invalidateAll sets bit 0x2; both then request a rebind. executeBindings later takes a
 * snapshot of mDirtyFlags and, if either bit is set, reads the item and applies its values through
 * binding adapters. mDirtyFlags is the state shared between the setters and the binding pass, and
 * each access to it holds the instance lock.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.entity.DepositItem;

public class ItemPaymentSelectAmountBindingImpl extends ItemPaymentSelectAmountBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the item changed and bit 0x2 means a full rebind was requested; zero means
   * nothing is pending.
   */
  private long mDirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemPaymentSelectAmountBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The slot count is 4: slot 0 is the root ConstraintLayout and slots 1 to 3 are the bound
    // child views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPaymentSelectAmountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: slot 3 becomes bonusText and slot 2 becomes
    // amountText.
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[2]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.amountLayout.setTag(null);
    this.bonusText.setTag(null);
    this.amountText.setTag(null);
    setRootTag(root);
    // Replaces the -1 set above with 0x2 and schedules the first pass, so the views are bound even
    // before an item is set.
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
        mDirtyFlags = 0x2L;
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
    if (BR.item == variableId) {
      setItem((DepositItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(DepositItem item) {
    this.depositItem = item;
    synchronized(this) {
        // The OR keeps a pending 0x2 from invalidateAll; for example, 0x2 | 0x1 gives 0x3, and the
        // next pass still runs.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setItem that arrives during the pass sets a
      // fresh bit and gets another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String uiBonusAmount = null;
    java.lang.String amountFormat = null;
    boolean showUiBonus = false;
    DepositItem item = depositItem;
    boolean itemSelected = false;
    int drawableRes = 0;
    int selectedBackgroundRes = 0;
    int normalBackgroundRes = 0;

    // The mask 0x3 covers both bits, so either trigger runs this block. With a null item the
    // locals keep null, false and 0, and those defaults are still applied below.
    if ((dirtyFlags & 0x3L) != 0) {
                selectedBackgroundRes = R.drawable.ye;
                normalBackgroundRes = R.drawable.ze;
                if (item != null) {
                    // read item.uiBonusAmount
                    uiBonusAmount = item.getUiBonusAmount();
                    // read item.showUiBonus
                    showUiBonus = item.getShowUiBonus();
                    // read item.depositAmountFormat
                    amountFormat = item.getDepositAmountFormat();
                    // read item.isSelected
                    itemSelected = item.isSelected();
                    // read item.drawableRes
                    drawableRes = item.getDrawableRes();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapterKt.setBackgroundByState(this.amountLayout, itemSelected, selectedBackgroundRes, normalBackgroundRes);
        // This BindingAdapterKt is a different class from the imported one and is reached through
        // its full package name.
        ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.bonusText, showUiBonus);
        TextViewBindingAdapter.setText(this.bonusText, uiBonusAmount);
        BindingAdapterKt.setBackgroundResourceId(this.bonusText,
          drawableRes);
        TextViewBindingAdapter.setText(this.amountText, amountFormat);
    }
  }
}
