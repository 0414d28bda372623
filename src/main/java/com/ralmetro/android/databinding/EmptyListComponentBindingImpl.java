/*
 * Binds a four-view empty-list component whose only variable, visible, decides whether the root
 * view is shown. setVariable routes the visible id to setVisible, which stores the value, sets
 * dirty bit 0x1, notifies listeners and requests a rebind. executeBindings then unboxes the value
 * and applies it to the root through a binding adapter. The four child views are not found through
 * the id table; they are mapped and then have their tags cleared in the constructor.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;

public class EmptyListComponentBindingImpl extends EmptyListComponentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null means no child view is looked up by resource id.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public EmptyListComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root at 0, then the title, button, icon and subtitle in the order the private
    // constructor reads them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private EmptyListComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialTextView) bindings[1]
        , (MaskLoadingButton) bindings[2]
        , (ImageView) bindings[3]
        , (MaterialTextView) bindings[4]);
    // Each child's tag was needed only for mapping and is cleared here, as the root's is below.
    this.titleText.setTag(null);
    this.actionButton.setTag(null);
    this.icon.setTag(null);
    this.subtitleText.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit, one place above the 0x1 bit owned by visible.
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
    if (BR.visible == variableId) {
      // A value of another type for this id makes the cast throw ClassCastException.
      setVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(@Nullable Boolean visible) {
    this.visible = visible;
    synchronized(this) {
      // Sets only the visible bit with OR, so a pending invalidate bit is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.visible);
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
    Boolean visible = this.visible;
    boolean visibleUnboxed = false;
    // 0x3 covers both the visible bit and the invalidate bit. Example: after setVisible(true) the
    // flags are 0x1, and 0x1 & 0x3 is non-zero, so the root is updated. After the constructor's
    // invalidateAll the flags are 0x2, so the root is updated as well. With flags 0, nothing runs.
    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns a null Boolean into false, so a null visible reaches the adapter as false.
      visibleUnboxed = ViewDataBinding.safeUnbox(visible);
      ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.mboundView0, visibleUnboxed);
    }
  }
}
