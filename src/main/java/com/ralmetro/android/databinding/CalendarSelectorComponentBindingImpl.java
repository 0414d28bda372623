/*
 * Binds a title string and a visibility flag onto a LinearLayout root and its TextView; the
 * container view is looked up only by id. Bit 0x1 is the title, 0x2 the visibility and 0x4 a full
 * rebind. executeBindings clears the flags under the lock and updates only the matching views. The
 * hint text is a fixed resource applied only on a full rebind.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class CalendarSelectorComponentBindingImpl extends CalendarSelectorComponentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The container has no binding expression, so it is found by its id. It is placed in slot 2 of
    // the bindings array, after the two bound views in slots 0 and 1.
    sViewsWithIds.put(R.id.container, 2);
  }

  private final LinearLayout mboundView0;

  private final TextView mboundView1;

  private long mDirtyFlags = -1;

  public CalendarSelectorComponentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CalendarSelectorComponentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[2]
        );

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.titleText == variableId) {
      setTitleText((String) variable);
    }
    else if (BR.selectorVisible == variableId) {
      // The variable id here is selectorVisible, so code setting visibility by id must use
      // BR.selectorVisible rather than a name matching the setter.
      setVisibleFlag((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleText(String titleText) {
    this.titleText = titleText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.titleText);
    super.requestRebind();
  }

  @Override
  public void setVisibleFlag(Boolean visibleFlag) {
    this.visibleFlag = visibleFlag;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selectorVisible);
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
    String titleText = this.titleText;
    Boolean visibleFlag = this.visibleFlag;
    boolean visible = false;
    // Only a full rebind loads the hint resource. Otherwise hintRes stays 0 and is not applied,
    // because the matching check below also needs bit 0x4.
    int hintRes = (dirtyFlags & 0x4L) != 0 ? R.string.calendar_selector_hint : 0;

    if ((dirtyFlags & 0x6L) != 0) {
      visible = ViewDataBinding.safeUnbox(visibleFlag);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Mask 0x6 covers a visibility change or a full rebind. A null flag unboxes to false, and
      // that false is passed to setVisible for the whole root layout.
      BindingAdapterKt.setVisible(this.mboundView0, visible);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapterKt.setHintResource(this.mboundView1, hintRes);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, titleText);
    }
  }
}
