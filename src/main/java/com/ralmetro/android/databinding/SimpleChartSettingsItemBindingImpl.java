/*
 * Concrete binding that shows mTitleRes as the text of the view in slot 1. Calling setTitleRes, or
 * setVariable with BR.titleRes, stores the value, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the lock.
 * If either bit was set, it writes the resource text onto the view, skipping a null or zero id.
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

public class SimpleChartSettingsItemBindingImpl extends SimpleChartSettingsItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The check box takes slot 1. That one slot feeds both the parent's checkBox field and
    // mboundView1, so they are the same view.
    sViewsWithIds.put(R.id.check_box, 1);
  }

  @NonNull
  private final android.view.View mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public SimpleChartSettingsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root plus the check box.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SimpleChartSettingsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // The cast to TextView works because CheckBox extends TextView. The title text is written
    // through this reference.
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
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
    // Any other id returns false and leaves mTitleRes unchanged. A non-Integer value for titleRes
    // throws ClassCastException at the cast.
    if (BR.titleRes == variableId) {
      setTitleRes((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleRes(@Nullable java.lang.Integer titleRes) {
    this.mTitleRes = titleRes;
    synchronized(this) {
      // ORed in, so a pending 0x2 from invalidateAll is kept alongside this bit.
      mDirtyFlags |= 0x1L;
    }
    // Listeners for titleRes are notified before the rebind is scheduled.
    notifyPropertyChanged(BR.titleRes);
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
    java.lang.Integer titleRes = mTitleRes;

    // The mask 0x3 covers both sources: setTitleRes (0x1) and invalidateAll (0x2). Either one
    // triggers the update.
    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns null into 0, so a null or zero id skips setText and the view keeps its
      // previous text. For example, after setTitleRes(null) the old title stays on screen.
      if (androidx.databinding.ViewDataBinding.safeUnbox(titleRes) != 0) {
        this.mboundView1.setText(androidx.databinding.ViewDataBinding.safeUnbox(titleRes));
      }
    }
  }
}
