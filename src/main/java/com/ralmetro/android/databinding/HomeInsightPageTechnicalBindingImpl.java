/*
 * Binds the technical page layout with no expressions: the constructor maps the FrameLayout root
 * and the RecyclerView, then invalidateAll marks bit 2 and requests a rebind. executeBindings only
 * clears mDirtyFlags, and setTechnicalItem only stores the item, so no view here is updated from
 * the item.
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

import ua.ralnorex.cosmos.ui.home.items.TechnicalAnalysisHomeItem;

public class HomeInsightPageTechnicalBindingImpl extends HomeInsightPageTechnicalBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the two-slot bindings array is the RecyclerView, and slot 0 is the root
    // FrameLayout.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public HomeInsightPageTechnicalBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HomeInsightPageTechnicalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This is true only between an invalidateAll and the next executeBindings, since the item
      // setter leaves the flags untouched.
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
    // Only BR.item is accepted. Any other id returns false, telling the caller that the variable
    // does not belong to this layout.
    boolean variableSet = true;
    if (BR.item == variableId) {
      setTechnicalItem((TechnicalAnalysisHomeItem) variable);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTechnicalItem(TechnicalAnalysisHomeItem TechnicalItem) {
    this.mTechnicalItem = TechnicalItem;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
