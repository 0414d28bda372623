/*
 * Binds a selection-list header's title into the layout's single text view. setHeader, or
 * setVariable with BR.header, stores the model, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock, and if
 * either bit is set it reads the title from the current header and writes it to the text view.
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

import ua.ralnorex.cosmos.ui.listselection.SelectableListItem;

public class ItemListSelectionHeaderBindingImpl extends ItemListSelectionHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both are null, so mapBindings finds the root and the text view only by their tags, with no
    // ids or includes.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.view.View mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  private long mDirtyFlags = -1L;

  public ItemListSelectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 2 slots: 0 for the root and 1 for the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemListSelectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 stands for all bindings here, one bit above the header's 0x1.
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
    if (BR.header == variableId) {
      // A non-null value that is not a Header throws ClassCastException instead of returning
      // false.
      setHeader((SelectableListItem.Header) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHeader(@Nullable SelectableListItem.Header Header) {
    // The header's title goes to the layout's one text view at the next pass.
    this.mHeader = Header;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.header);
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
    java.lang.String headerTitle = null;
    SelectableListItem.Header header = mHeader;

    // 0x3 covers the header (0x1) and all bindings (0x2). After the constructor the bits are 0x2,
    // so the first pass writes the title even if no header was ever set.
    if ((dirtyFlags & 0x3L) != 0) {
      if (header != null) {
        // read header.title
        headerTitle = header.getTitle();
      }
      // With a null header the text is set to null, so a reused row does not keep the previous
      // title.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, headerTitle);
    }
  }
}
