/*
 * Connects a category shortcut row to a ShortcutCategoryItem. setItem stores the item, sets bit
 * 0x1 and requests a rebind; executeBindings then pushes the item's localized name into the title
 * and its drawable name into a private image view. A full invalidate (bit 0x2) also applies a
 * color filter to the icon view. All four views are found through binding tags, since no id map is
 * used.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.ui.categories.adapter.ShortcutCategoryItem;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class InstrumentCategoryItemLayoutBindingImpl extends InstrumentCategoryItemLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Image view at slot 1 that the base class does not expose; it receives the item's drawable by
   * resource name.
   */
  private final ImageView mboundView1;

  private long mDirtyFlags = -1L;

  public InstrumentCategoryItemLayoutBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    // Four slots: container 0, private image 1, title 2 and icon 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private InstrumentCategoryItemLayoutBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2],
        (ImageView) bindings[3], (LinearLayout) bindings[0]);
    this.titleView.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.iconView.setTag(null);
    this.container.setTag(null);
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
      setItem((ShortcutCategoryItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(ShortcutCategoryItem Item) {
    this.mItem = Item;
    synchronized (this) {
      // OR keeps any earlier invalidate bit, so a full rebind requested before setItem is not
      // lost.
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
    ShortcutCategoryItem item = mItem;
    String itemLocalizedName = null;
    String itemDrawableRes = null;
    // Mask 0x3 fires on either an item change or a full invalidate. With a null item, both values
    // stay null and are passed on as null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemLocalizedName = item.getLocalizedName();
        itemDrawableRes = item.getDrawableRes();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, itemLocalizedName);
      BindingAdapterKt.setImageResourceName(this.mboundView1, itemDrawableRes);
    }
    // The color filter depends on no variable, so only the full invalidate bit applies it. For
    // example, setItem alone leaves the flags at 0x1, and 0x1 & 0x2 is 0.
    if ((dirtyFlags & 0x2L) != 0) {
      ua.ralnorex.cosmos.base.BindingAdapterKt.setImageColorFilter(this.iconView, true);
    }
  }
}
