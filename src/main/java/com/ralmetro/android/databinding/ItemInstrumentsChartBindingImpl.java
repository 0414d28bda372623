/*
 * Builds the chart binding from a seven-slot array. mapBindings puts the root at index 0 and the
 * six views listed in sViewsWithIds at indexes 1 to 6. The constructor passes those slots to the
 * parent and wraps slot 1 with ListPlaceholderBinding.bind. Two dirty bits are kept: 0x1 for
 * expanded and 0x2 for invalidate-all. setVariable routes the expanded id to setExpanded, which
 * stores the value, sets 0x1, notifies observers and requests a rebind. executeBindings takes and
 * clears both bits under the lock.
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

public class ItemInstrumentsChartBindingImpl extends ItemInstrumentsChartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These indexes must match the constructor's order: 1 placeholder, 2 image, 3 button, 4 list,
    // 5 chart view, 6 positions container.
    sViewsWithIds.put(R.id.placeholder_binding, 1);
    sViewsWithIds.put(R.id.chart_image, 2);
    sViewsWithIds.put(R.id.settings_button, 3);
    sViewsWithIds.put(R.id.related_list, 4);
    sViewsWithIds.put(R.id.chart_view, 5);
    sViewsWithIds.put(R.id.positions_container, 6);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public ItemInstrumentsChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 7 covers the root plus the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemInstrumentsChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is wrapped only when it was found, and placeholderBinding is left null otherwise. A
    // slot holding the wrong view type fails its cast.
    super(bindingComponent, root, 0
        , (bindings[1] != null) ? ListPlaceholderBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Button) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.fenvetro.dxmarket.client.ui.quote.details.ChartView) bindings[5]
        , (ua.ralnorex.cosmos.ui.instrument.details.chart.overlay.ChartPositionsContainer) bindings[6]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x2 instead of OR-ing it in, so a pending 0x1 is replaced. For example, 0x1
      // becomes 0x2, which still reads as pending.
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
    // Only this id is handled. Any other id returns false, so the caller knows the variable is not
    // bound here.
    if (BR.expanded == variableId) {
      // The value is cast to Boolean, so a non-Boolean value for this id throws
      // ClassCastException, and null is allowed.
      setExpanded((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpanded(@Nullable java.lang.Boolean expanded) {
    this.mExpanded = expanded;
    synchronized(this) {
      // OR-ing keeps an invalidate-all bit that is already set: 0x2 becomes 0x3, and 0 becomes
      // 0x1.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.expanded);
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
      // Both bits are cleared together, so one executeBindings handles an expanded change and a
      // full invalidation alike.
      mDirtyFlags = 0;
    }
  }
}
