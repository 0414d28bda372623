/*
 * Binds a three-view layout: the root at slot 0, an ImageView at slot 1 and a MaterialTextView at
 * slot 2. A rebind copies the title, title colour and icon of the current PasswordValidationItem
 * onto the text and image views. The dirty bits are 0x1 when the item is set and 0x2 on full
 * invalidation, and executeBindings writes the views when either bit is set. setItem and
 * setVariable(BR.item) raise bit 0x1 and request the rebind.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.adapter.PasswordValidationItem;

public class PasswordValidationListItemBindingImpl extends PasswordValidationListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.view.View mboundView0;
  /**
   * Receives the icon resource of the item through setImageResourceWithVisibility.
   */
  @NonNull
  private final android.widget.ImageView iconView;
  /**
   * Receives both the title text and its colour resource.
   */
  @NonNull
  private final com.google.android.material.textview.MaterialTextView titleText;

  private long mDirtyFlags = -1L;

  public PasswordValidationListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root and the two children bound by expressions, found without id mapping.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PasswordValidationListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.iconView = (android.widget.ImageView) bindings[1];
    this.iconView.setTag(null);
    this.titleText = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces a pending 0x1 with 0x2; either bit makes the next pass write all three values.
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
    // Only BR.item is handled; any other id returns false, and a wrong value type fails the cast.
    if (BR.item == variableId) {
      setItem((ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.adapter.PasswordValidationItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.adapter.PasswordValidationItem item) {
    // Stores, marks 0x1, notifies, then requests the rebind, so the next pass sees both the new
    // item and the bit.
    this.mItem = item;
    synchronized(this) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads mItem once, so a setItem call during this pass cannot mix fields from two different
    // items.
    PasswordValidationItem item = mItem;
    // When item is null these defaults are used: the text is set to null, and 0 is passed to both
    // the colour and icon helpers.
    String itemTitle = null;
    int itemIcon = 0;
    int itemTitleColor = 0;

    // As the first commit's ForgetPasswordValidation*BindingImpl: the title, its colour and the icon of the item.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemTitle = item.getTitle();
        itemIcon = item.getIcon();
        itemTitleColor = item.getTitleColor();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
      BindingAdapterKt.setTextColorResId(this.titleText, itemTitleColor);
      BindingAdapterKt.setImageResourceWithVisibility(this.iconView, itemIcon);
    }
  }
}
