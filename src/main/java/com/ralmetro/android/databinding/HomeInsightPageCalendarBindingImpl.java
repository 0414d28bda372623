/*
 * Binds the calendar page layout to its views without any expressions: the constructor maps the
 * root, the placeholder and the RecyclerView, and the item setter only stores the item.
 * executeBindings does no view work and just clears mDirtyFlags. The bit set by invalidateAll is
 * the only state that passes through the rebind cycle.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.home.items.EconomicCalendarHomeItem;

public class HomeInsightPageCalendarBindingImpl extends HomeInsightPageCalendarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts. The placeholder view in slot 1 is wrapped with
    // ListPlaceholderBinding.bind in the constructor, and the RecyclerView fills slot 2.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.placeholder, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public HomeInsightPageCalendarBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HomeInsightPageCalendarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, bindings[1] != null ? ListPlaceholderBinding.bind((View) bindings[1]) : null, (RecyclerView) bindings[2]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true from construction until the first executeBindings, because invalidateAll sets
      // bit 2 and only executeBindings clears it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setCalendarItem((EconomicCalendarHomeItem) variable);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCalendarItem(EconomicCalendarHomeItem CalendarItem) {
    // Stores the item without touching mDirtyFlags or requesting a rebind. setVariable with
    // BR.item ends up here too.
    this.mCalendarItem = CalendarItem;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
