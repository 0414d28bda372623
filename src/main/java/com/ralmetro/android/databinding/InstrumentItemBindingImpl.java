/*
 * Binds an instrument row to an InstrumentInfoItem. setItem stores the item, sets bit 0x1 and
 * schedules a rebind; executeBindings then reads the item's percent text, name and buy and sell
 * availability, and writes text, badge enabled state and alpha to the views. Fixed buy and sell
 * label resources are applied only under the full invalidate bit 0x2, set by the constructor's
 * invalidateAll.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.type.LazyString;
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class InstrumentItemBindingImpl extends InstrumentItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id table for views not reached through binding tags. Slots 8 to 13 here plus the tagged slots
   * 0 to 7 make the 14 passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.instrument_item_arrow, 8);
    sViewsWithIds.put(R.id.instrument_item_details, 9);
    sViewsWithIds.put(R.id.instrument_item_end_guideline, 10);
    sViewsWithIds.put(R.id.instrument_item_actions, 11);
    sViewsWithIds.put(R.id.instrument_item_start_guideline, 12);
    sViewsWithIds.put(R.id.instrument_item_icon, 13);
  }

  private long mDirtyFlags = -1L;

  public InstrumentItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private InstrumentItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Argument order follows the base constructor, not slot order; for example, nameView comes
    // from slot 2 and iconView from slot 13.
    super(bindingComponent, root, 0, (TextView) bindings[2],
        (LinearLayout) bindings[5], (TextView) bindings[6],
        (TextView) bindings[7], (ImageView) bindings[13],
        (ImageView) bindings[8], (Guideline) bindings[12],
        (Guideline) bindings[10], (LinearLayout) bindings[9],
        (TextView) bindings[1], (ConstraintLayout) bindings[0],
        (LinearLayout) bindings[11], (TextView) bindings[3],
        (TextView) bindings[4]);
    // Clears the binding tags on the tagged views in slots 0 to 7 after mapping.
    this.nameView.setTag(null);
    this.badgeContainer.setTag(null);
    this.leftValueView.setTag(null);
    this.rightValueView.setTag(null);
    this.subtitleView.setTag(null);
    this.rootLayout.setTag(null);
    this.firstLabelView.setTag(null);
    this.secondLabelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    if (BR.item == variableId) {
      setItem((InstrumentInfoItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(InstrumentInfoItem Item) {
    this.mItem = Item;
    synchronized (this) {
      // OR keeps a pending full invalidate, so the labels are still set if setItem arrives before
      // the first pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InstrumentInfoItem item = mItem;
    LazyString itemAbsoluteToPercentText = null;
    boolean itemCanBuy = false;
    boolean itemCanSell = false;
    String itemName = null;
    float androidxDatabindingViewDataBindingSafeUnboxItemCanBuy10float04f = 0;
    float androidxDatabindingViewDataBindingSafeUnboxItemCanSell10float04f1 = 0;
    String javaLangStringNullItemAbsoluteToPercentText = null;
    // Item values are read on an item change or a full invalidate. With a null item the texts stay
    // null and both availability flags stay false.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemAbsoluteToPercentText = item.getAbsoluteToPercentText();
        itemCanBuy = item.getCanBuy();
        itemCanSell = item.getCanSell();
        itemName = item.getName();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemCanBuy) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemCanSell) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      // resolve is called only on a non-null LazyString, so a missing percent text leaves the name
      // view's text null.
      if (itemAbsoluteToPercentText != null) {
        javaLangStringNullItemAbsoluteToPercentText = itemAbsoluteToPercentText.resolve();
      }
      // unavailable sides are shown dimmed
      androidxDatabindingViewDataBindingSafeUnboxItemCanSell10float04f1 = 0.4F;
      // Worked example: canBuy true and canSell false give the left and right value views alpha
      // 1.0 and the two label views 0.4. A null item gives 0.4 to all four.
      if (itemCanBuy) {
        androidxDatabindingViewDataBindingSafeUnboxItemCanBuy10float04f = 1.0F;
      } else {
        androidxDatabindingViewDataBindingSafeUnboxItemCanBuy10float04f = 0.4F;
      }
      if (itemCanSell) {
        androidxDatabindingViewDataBindingSafeUnboxItemCanSell10float04f1 = 1.0F;
      }
    }
    int sellLabelRes = 0;
    int buyLabelRes = 0;
    // The label resources are constants, so they are set only on a full invalidate, not on every
    // item change.
    if ((dirtyFlags & 0x2L) != 0) {
      sellLabelRes = R.string.instrument_sell_label;
      buyLabelRes = R.string.instrument_buy_label;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The name view receives the resolved percent text, while the subtitle view receives the
      // item name.
      TextViewBindingAdapter.setText(this.nameView, javaLangStringNullItemAbsoluteToPercentText);
      // The badge container's enabled state follows canBuy.
      BindingAdapterKt.setGroupEnabled(this.badgeContainer, itemCanBuy);
      TextViewBindingAdapter.setText(this.subtitleView, itemName);
      // setAlpha exists only from API level 11, so alpha is skipped on older builds.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        this.leftValueView.setAlpha(androidxDatabindingViewDataBindingSafeUnboxItemCanBuy10float04f);
        this.rightValueView.setAlpha(androidxDatabindingViewDataBindingSafeUnboxItemCanBuy10float04f);
        this.firstLabelView.setAlpha(androidxDatabindingViewDataBindingSafeUnboxItemCanSell10float04f1);
        this.secondLabelView.setAlpha(androidxDatabindingViewDataBindingSafeUnboxItemCanSell10float04f1);
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The left value view and first label view get fixed buy and sell label strings here; item
      // changes afterwards touch only their alpha.
      BindingAdapterKt.setLocalizedText(this.leftValueView, buyLabelRes, null);
      BindingAdapterKt.setLocalizedText(this.firstLabelView, sellLabelRes, null);
    }
  }
}
