/*
 * Concrete binding for R.layout.qc that takes one variable, background. The constructor maps the
 * root and four views into a five-slot array and marks a full rebind. Values set through
 * setVariable with BR.background, or through setBackground directly, are stored, flagged with bit
 * 0x1, reported to property observers and followed by a rebind request. Bit 0x2 is the full-rebind
 * flag, and executeBindings reads and clears both bits.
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

public class MyAccountsActionButtonItemBindingImpl extends MyAccountsActionButtonItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers match the parent constructor's parameter order; slot 0 stays the root.
    sViewsWithIds.put(R.id.button_one, 1);
    sViewsWithIds.put(R.id.button_two, 2);
    sViewsWithIds.put(R.id.button_three, 3);
    sViewsWithIds.put(R.id.divider, 4);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Starts with every bit set, and the constructor calls invalidateAll at once, which sets 0x2.
   */
  private long mDirtyFlags = -1L;

  public MyAccountsActionButtonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MyAccountsActionButtonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]);
    this.mboundView0 = (android.view.View) bindings[0];
    // Drops the inflate-time tag from the root, and setRootTag then stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 sits above the background bit 0x1 and marks every binding as stale.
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
    // Only BR.background is taken. The cast accepts any object, and any other id returns false.
    if (BR.background == variableId) {
      setBackground((java.lang.Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBackground(@Nullable java.lang.Object background) {
    this.mBackground = background;
    synchronized(this) {
      // ORs in the bit under the lock, so a flag set by another call before executeBindings runs
      // is kept. For example, 0x2 after construction becomes 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners for the bindable background property that it changed before the rebind is
    // queued.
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
      // After this reset hasPendingBindings returns false until setBackground or invalidateAll
      // runs again.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
