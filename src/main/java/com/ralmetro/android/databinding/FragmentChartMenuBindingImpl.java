/*
 * Binds the chart menu layout: a fragment container, a constraint layout, an expandable toolbar
 * and a progress bar, passed to the base class as typed fields. There are no includes, id map or
 * variables, so mapBindings finds the five views through their binding tags. executeBindings only
 * clears the single dirty bit that invalidateAll sets.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar;

public class FragmentChartMenuBindingImpl extends FragmentChartMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentChartMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, then the four views in the order the base constructor takes them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentChartMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since nothing in this layout is observed.
    super(bindingComponent, root, 0
        , (FragmentContainerView) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ExpandableToolbar) bindings[3]
        , (ProgressBar) bindings[4]);
    // Clears the binding tags mapBindings used to find these views, now that each view sits in a
    // field.
    this.fragmentContainer.setTag(null);
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    this.progressBar.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets 0x1 and schedules a pass, so the binding starts out pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Resetting the flags is the whole pass; with no expressions there is nothing to write.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
