/*
 * Derives the visibility of the first list, the second list's frame and the whole container from
 * two nullable Boolean flags. Setters set a bit and request a rebind. executeBindings snapshots
 * and clears the bits, then writes each view only when a bit it depends on has changed. The
 * container is shown when either list is.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class QuickButtonsSectionBindingImpl extends QuickButtonsSectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the second list is found by id, in slot 3; the container, the first list and the second
    // list's frame are found by binding tag in slots 0, 1 and 2.
    sViewsWithIds.put(R.id.Jz, 3);
  }

  private final LinearLayout container;

  private final FrameLayout secondListFrame;

  /**
   * Bits: 0x1 second flag, 0x2 first flag, 0x4 whole layout; inside executeBindings, 0x8 marks the
   * second list hidden and 0x10 shown.
   */
  private long mDirtyFlags = -1L;

  public QuickButtonsSectionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private QuickButtonsSectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.firstList.setTag(null);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.secondListFrame = (android.widget.FrameLayout) bindings[2];
    this.secondListFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    if (BR.secondListVisible == variableId) {
      setSecondListVisible((java.lang.Boolean) value);
    }
    else if (BR.firstListVisible == variableId) {
      setFirstListVisible((java.lang.Boolean) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFirstListVisible(Boolean FirstListVisible) {
    this.firstListVisible = FirstListVisible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.firstListVisible);
    super.requestRebind();
  }

  public void setSecondListVisible(Boolean SecondListVisible) {
    this.secondListVisible = SecondListVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.secondListVisible);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;

      this.mDirtyFlags = 0;
    }
    java.lang.Boolean secondListVisible = this.secondListVisible;
    java.lang.Boolean firstListVisible = this.firstListVisible;
    long anyFlags = dirtyFlags & 0x7L;
    boolean containerVisible = false;
    boolean showSecondList;
    if (anyFlags != 0) {
      // A null flag unboxes to false, so an unset list counts as hidden.
      showSecondList = ViewDataBinding.safeUnbox(secondListVisible);
      if (anyFlags != 0) {
        if (showSecondList) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
    }
    else {
      showSecondList = false;
    }
    // Mask 0x6: the first list's own visibility changes only with its flag or on a whole-layout
    // pass.
    long firstListFlags = 0x6L & dirtyFlags;
    boolean showFirstList;
    if (firstListFlags != 0) {
      showFirstList = ViewDataBinding.safeUnbox(firstListVisible);
    }
    else {
      showFirstList = false;
    }
    // with the second list hidden the container depends on the first list
    if ((0x8L & dirtyFlags) != 0) {
      showFirstList = ViewDataBinding.safeUnbox(firstListVisible);
    }
    long containerFlags = dirtyFlags & 0x7L;
    if (containerFlags != 0) {
      // Example: after only setSecondListVisible(false), with the first flag true, the flags are
      // 0x1. firstListFlags is 0, so the first list is left alone, but 0x8 re-reads the first
      // flag. The container is therefore visible while the second frame is hidden.
      containerVisible = showSecondList ? true : showFirstList;
    }
    if (firstListFlags != 0) {
      BindingAdapterKt.setVisible(this.firstList, showFirstList);
    }
    if (containerFlags != 0) {
      BindingAdapterKt.setVisible(this.container, containerVisible);
    }
    // The second frame depends only on its own flag, hence mask 0x5 without the first flag's bit.
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapterKt.setVisible(this.secondListFrame, showSecondList);
    }
  }
}
