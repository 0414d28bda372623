/*
 * Concrete watchlist binding. The constructor maps the root and the list view into a two-slot
 * array, hands the list to the parent, tags the root and schedules a first bind. setViewModel and
 * the generic setVariable both end in storing the view model, setting its dirty bit, notifying
 * listeners and requesting a rebind. executeBindings then takes and clears the flags under the
 * lock.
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

public class OldFragmentWatchlistBindingImpl extends OldFragmentWatchlistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list_view, 1);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Bit 0x1 marks a viewModel change and 0x2 a full rebind. Starting at -1 keeps the binding
   * pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public OldFragmentWatchlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private OldFragmentWatchlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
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
    // Only BR.viewModel is accepted, and a value of another type throws ClassCastException in the
    // cast.
    if (BR.viewModel == variableId) {
      setViewModel((ua.ralnorex.cosmos.ui.favourites.oldwatchlist.OldWatchlistViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ua.ralnorex.cosmos.ui.favourites.oldwatchlist.OldWatchlistViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Uses OR rather than assignment so a pending full rebind (0x2) set by invalidateAll is not
      // dropped.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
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
  }
}
