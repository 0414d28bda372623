/*
 * Implements the single-text binding. It finds the root and the text view in the inflated tree and
 * records which inputs changed in a bit mask. On each rebind it pushes the drawable and tint of
 * the current BackgroundRes onto the root view. setBackground sets bit 0x1 and invalidateAll sets
 * bit 0x2, and both then request a rebind. executeBindings later reads and clears the mask under
 * the same lock before touching any view, and the text view itself is never written here.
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
import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class DetailsSingleTextItemLayoutBindingImpl extends DetailsSingleTextItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The text view lands at index 1 of the array returned by mapBindings; index 0 is always the
    // root.
    sViewsWithIds.put(R.id.textView, 1);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Pending-change mask guarded by synchronized(this); starting at -1 marks everything dirty until
   * the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public DetailsSingleTextItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the size of the bindings array: the root at index 0 plus the text view at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private DetailsSingleTextItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
    this.mboundView0 = (android.view.View) bindings[0];
    // Clearing the tag and then calling setRootTag ties this binding to the root view;
    // invalidateAll comes last so the scheduled pass sees fully assigned fields.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing replaces any pending bits, and 0x2 alone is enough because
      // executeBindings tests the combined mask 0x3.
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
    // Only BR.background is accepted; any other id returns false so the caller learns the variable
    // is not part of this layout, and a value of the wrong type makes the cast throw
    // ClassCastException.
    if (BR.background == variableId) {
      setBackground((BackgroundRes) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBackground(@Nullable BackgroundRes Background) {
    this.background = Background;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll, so a full rebind still happens when both were
      // requested.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.background);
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
      // Copying and zeroing under the lock means a setBackground arriving while views are updated
      // sets a fresh bit and schedules another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BackgroundRes background = this.background;
    int backgroundResId = 0;
    int backgroundTintColorId = 0;

    // 0x3 = background (0x1) | all bindings (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
      // A null BackgroundRes leaves both ids at 0, so the adapters receive 0 for drawable and
      // tint; after invalidateAll the mask is 0x2, and 0x2 & 0x3 = 0x2, so this block runs even if
      // setBackground was never called.
      if (background != null) {
        backgroundResId = background.getBgRes();
        backgroundTintColorId = background.getBgTint();
      }
      BindingAdapterKt.setBackgroundDrawableRes(this.mboundView0, backgroundResId);
      BindingAdapterKt.setBackgroundTintAttr(this.mboundView0, backgroundTintColorId);
    }
  }
  /* flag mapping
      flag 0 (0x1L): background
      flag 1 (0x2L): all bindings
  flag mapping end*/
}
