/*
 * Fills an account info row from its AccountInfoItem, putting the label in the title view and the
 * value in the subtitle view. A dirty-flag mask guarded by this object's lock links the steps.
 * setItem and invalidateAll set bits and request a rebind; executeBindings later reads and clears
 * the mask and writes both texts if a relevant bit was set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.custom.expandabletoolbar.adapter.AccountInfoItem;

public class AccountInfoItemBindingImpl extends AccountInfoItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ec, 3);
  }

  // Dirty flags: 0x1L item changed, 0x2L everything invalidated.
  private long mDirtyFlags = -1L;

  public AccountInfoItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AccountInfoItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order must match the superclass parameters: slot 3 is the icon, 1 the title, 0 the root
    // layout and 2 the subtitle.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        );
    this.titleText.setTag(null);
    this.itemLayout.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass writes both texts even if setItem is never called.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  /**
   * Marks all bindings dirty and requests a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing because 0x2 alone already forces every binding.
        this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false to report that it was not handled.
    if (BR.propertyIdM0 == variableId) {
      setItem((AccountInfoItem) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(AccountInfoItem Item) {
    this.mItem = Item;
    synchronized(this) {
        this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.propertyIdM0);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object __, int fieldId) {
    return false;
  }

  /**
   * Executes pending bindings and variables of this <code>ViewDataBinding</code>.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reads and zeroes the mask in one locked step, so a flag set afterwards waits for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemLabel = null;
    java.lang.String itemValue = null;
    ua.gartevan.cosmos.ui.custom.expandabletoolbar.adapter.AccountInfoItem item = mItem;

    // 0x3 tests both bits. For example, after invalidateAll the mask is 0x2, and 0x2 & 0x3 is 2,
    // so the texts are written.
    if (((dirtyFlags & 0x3L) != 0)) {
      // With a null item both strings stay null and are written as null.
      if ((item) != null) {
        itemValue = item.getValue();
        itemLabel = item.getLabel();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, itemLabel);
      TextViewBindingAdapter.setText(this.subtitleText, itemValue);
    }
  }
}
