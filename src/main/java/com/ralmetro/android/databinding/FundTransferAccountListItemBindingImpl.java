/*
 * Fills a row from an AccountItem: the title shows getBalance() and the subtitle shows getName().
 * setAccountItem stores the item, sets dirty bit 0x1, notifies observers of BR.accountItem and
 * requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings tests the combined mask
 * 0x3, so either path rewrites both texts from the current item.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.ui.myaccounts.common.adapter.AccountItem;

public class FundTransferAccountListItemBindingImpl extends FundTransferAccountListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No views are looked up by ID; the three slots are filled from binding tags alone.
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public FundTransferAccountListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FundTransferAccountListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the title and slot 1 the subtitle; slot 0 is the root ConstraintLayout.
    super(bindingComponent, root, 0
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[1]
        );
    this.title.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private long mDirtyFlags = -1L;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.accountItem == variableId) {
      setAccountItem((AccountItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAccountItem(@Nullable AccountItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 from invalidateAll, so one pass serves both changes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.accountItem);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String androidTextTitleItemGetBalance = null;
    String androidTextSubtitleItemGetName = null;
    // Read once into a local so both getters use the same item even if setAccountItem runs during
    // binding.
    AccountItem Item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item both texts stay null and the views get null text, so setAccountItem(null)
      // blanks the row.
      if (Item != null) {
        androidTextTitleItemGetBalance = Item.getBalance();
        androidTextSubtitleItemGetName = Item.getName();
      }
    }
    // Dirty flags of 0 skip this block, so a pass with no pending change leaves the views
    // untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, androidTextTitleItemGetBalance);
      TextViewBindingAdapter.setText(this.subtitle, androidTextSubtitleItemGetName);
    }
  }
}
