/*
 * Shows a DateHeader in a root TextView: its vertical padding goes to setVerticalPadding, and its
 * timestamp with the format pattern goes to setDateText. setDateHeader stores the header and sets
 * bit 0x1, while invalidateAll sets bit 0x2. executeBindings rewrites both properties when either
 * bit is set. The two adapters come from two different BindingAdapterKt classes, one imported and
 * one named by its full package.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.ui.pagedlist.items.DateHeader;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class HistoryOrderDateHeaderBindingImpl extends HistoryOrderDateHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final TextView mboundView0;

  public HistoryOrderDateHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private HistoryOrderDateHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // The whole layout is this one TextView, found by its binding tag in slot 0.
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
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
    if (BR.dateHeader == variableId) {
      setDateHeader((DateHeader) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDateHeader(@Nullable DateHeader Header) {
    this.mHeader = Header;
    synchronized(this) {
      // OR-ing keeps any pending 0x2 bit; for example, 0x2 | 0x1 gives 0x3, and one pass serves
      // both.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.dateHeader);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float headerVerticalPadding = 0;
    long headerTimestamp = 0;
    String headerFormatPattern = null;
    DateHeader Header = mHeader;

    if ((dirtyFlags & 0x3L) != 0) {
      // For a null header the defaults are passed on, so the adapters receive padding 0, timestamp
      // 0 and a null pattern.
      if (Header != null) {
        headerVerticalPadding = Header.getVerticalPadding();
        headerTimestamp = Header.getTimestamp();
        headerFormatPattern = Header.getFormatPattern();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Padding is applied before the date text, and both calls use the same snapshot of the
      // header.
      BindingAdapterKt.setVerticalPadding(this.mboundView0, headerVerticalPadding);
      ua.ralnorex.cosmos.base.BindingAdapterKt.setDateText(this.mboundView0, headerTimestamp, headerFormatPattern);
    }
  }
}
