/*
 * Binds two resource ids onto the popup's views. setTitleResId and setIconResId store a value, set
 * one bit in mDirtyFlags and request a rebind; executeBindings later reads and clears the flags
 * and updates only the views whose bits are set. Bit 0x1 tracks the title id, 0x2 the icon id, and
 * 0x4 a full refresh set by invalidateAll, which the constructor calls so the first pass applies
 * both values. Flag reads and writes happen under the instance lock.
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

public class ErrorPopupBindingImpl extends ErrorPopupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the message view's id to slot 1 of the array that mapBindings fills, which the
    // constructor passes up as messageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message_view, 1);
  }

  @NonNull
  private final android.view.View mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;

  /**
   * Starting with every bit set makes hasPendingBindings report true even before the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ErrorPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ErrorPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
    this.mboundView0 = (android.view.View) bindings[0];
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags; the 0x4 bit alone is enough for executeBindings to
      // refresh both the title and the icon.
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
    // Returns false for any other variable id so the caller knows it was not taken; a value of the
    // wrong type fails the cast with ClassCastException.
    if (BR.titleResId == variableId) {
      setTitleResId((java.lang.Integer) variable);
    }
    else if (BR.iconResId == variableId) {
      setIconResId((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleResId(@Nullable java.lang.Integer titleResId) {
    this.mTitleResId = titleResId;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.titleResId);
    super.requestRebind();
  }

  @Override
  public void setIconResId(@Nullable java.lang.Integer iconResId) {
    this.mIconResId = iconResId;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.iconResId);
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
    java.lang.Integer titleResId = mTitleResId;
    java.lang.Integer iconResId = mIconResId;

    // Mask 0x5 is the title bit plus the refresh bit: after only setTitleResId the flags are 0x1,
    // so this branch runs while the 0x6 check below skips the icon.
    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox turns null into 0, so a null or zero id leaves the view as it was.
      if (androidx.databinding.ViewDataBinding.safeUnbox(titleResId) != 0) {
        ua.ralnorex.cosmos.base.BindingAdapterKt.setTextColorAttr(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(titleResId));
      }
    }

    if ((dirtyFlags & 0x6L) != 0) {
      if (androidx.databinding.ViewDataBinding.safeUnbox(iconResId) != 0) {
        this.mboundView3.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(iconResId));
      }
    }
  }
}
