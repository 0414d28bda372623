/*
 * Binds two optional resource ids, one for an icon and one for a label, onto an ImageView and a
 * TextView. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings takes the flags under the lock and updates only the views whose own bit, or the
 * full-rebind bit 0x4, is set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

public class TourSkipMenuItemBindingImpl extends TourSkipMenuItemBinding {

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

  private long mDirtyFlags = -1L;

  public TourSkipMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are filled: 0 is the root, 1 is the label TextView and 2 is the icon ImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TourSkipMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]);
    this.labelView.setTag(null);
    this.iconView.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag layout is 0x1 for the icon id, 0x2 for the label id and 0x4 for everything.
      mDirtyFlags = 0x4L;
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
    if (BR.iconResId == variableId) {
      // A value that is not an Integer fails the cast here; null is accepted.
      setIconResId((Integer) variable);
    }
    else if (BR.labelResId == variableId) {
      setLabelResId((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIconResId(@Nullable Integer iconResId) {
    this.iconResId = iconResId;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.iconResId);
    super.requestRebind();
  }

  @Override
  public void setLabelResId(@Nullable Integer labelResId) {
    this.labelResId = labelResId;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.labelResId);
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
    Integer iconResId = this.iconResId;
    Integer labelResId = this.labelResId;
    // Example: if only setLabelResId was called, the flags are 0x2. Then 0x2 & 0x5 is zero and the
    // icon is skipped, while 0x2 & 0x6 is non-zero and the label is applied.
    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox turns a null id into 0, so an unset id reaches setImageRes as 0 instead of
      // throwing.
      ua.ralnorex.cosmos.base.BindingAdapterKt.setImageRes(this.iconView, ViewDataBinding.safeUnbox(iconResId));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ua.ralnorex.cosmos.base.BindingAdapterKt.setTextRes(this.labelView, ViewDataBinding.safeUnbox(labelResId));
    }
  }
}
