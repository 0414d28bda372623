/*
 * Binds a HistoryDetailsUiModel onto the R.layout.f5 views and keeps the included toolbar binding
 * in step. Dirty bits record why a pass is due: 0x1 for a toolbar change, 0x2 for a new
 * historyDetails value and 0x4 for invalidateAll. setHistoryDetails and invalidateAll set their
 * bit and request a rebind. executeBindings then copies and clears the bits under the lock,
 * rewrites the status and amount views when 0x2 or 0x4 is set, and always ends by running the
 * toolbar's pending bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentHistoryTradeDetailsBindingImpl extends FragmentHistoryTradeDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"toolbar_section"},
        new int[] {1},
        new int[] {R.layout.Wh});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
    // Slot 0 is the root, 1 the toolbar include, 2 recycler_view and 3 status_text. Slot 4 has no
    // id entry, so mapBindings finds that view by its binding tag, and the count of 5 covers all
    // of these slots.
    sViewsWithIds.put(R.id.status_text, 3);
  }

  @NonNull
  private final android.view.View mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;

  private long mDirtyFlags = -1L;

  public FragmentHistoryTradeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentHistoryTradeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ToolbarSectionBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    setContainedBinding(this.toolbarSection);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    toolbarSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.historyDetails is handled, and the cast throws ClassCastException for a value of
    // another type. Any other id returns false, so the caller knows the variable was not set.
    if (BR.historyDetails == variableId) {
      setHistoryDetails((ua.ralnorex.cosmos.ui.portfolio.history.details.HistoryDetailsUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHistoryDetails(@Nullable ua.ralnorex.cosmos.ui.portfolio.history.details.HistoryDetailsUiModel historyDetails) {
    this.mHistoryDetails = historyDetails;
    synchronized(this) {
      // OR-ing keeps bits that are already pending, such as 0x4 from construction, so a single
      // pass handles both.
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners on this binding of the new value, and requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(BR.historyDetails);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarSection((ToolbarSectionBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbarSection(ToolbarSectionBinding toolbarSection, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Right after construction the bits are 0x4, and 0x4 & 0x6 = 0x4, so the views are written, or
    // cleared if no model is set. After only a toolbar change the bits are 0x1, and 0x1 & 0x6 = 0,
    // so these views keep their text.
    ua.ralnorex.cosmos.ui.portfolio.history.details.HistoryDetailsUiModel historyDetails = mHistoryDetails;
    // The entry's status and its amount chip (direction and quantity), as the order rows show them.
    if ((dirtyFlags & 0x6L) != 0 && historyDetails != null) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, historyDetails.getStatusModel().getText());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, historyDetails.getAmountChip().getAmountDirect() + historyDetails.getAmountChip().getAmount());
      ua.ralnorex.cosmos.base.BindingAdapterKt.setBackgroundRes(this.mboundView4, historyDetails.getAmountChip().getBackgroundResId());
    } else if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, null);
      this.mboundView4.setBackground(null);
    }
    // Runs even when only bit 0x1 is set, which is how toolbar changes reach the included views.
    executeBindingsOn(toolbarSection);
  }
}
