/*
 * Binds a section layout that holds a RecyclerView and an included progress layout, and keeps the
 * child progress binding in step with this one. The include inside the root is mapped into slot 2
 * as its own binding and registered as a child. From then on, invalidation, pending checks, the
 * lifecycle owner and rebinds are all forwarded to it. Dirty bit 0x1 records a change reported by
 * the child and 0x2 a full invalidation; executeBindings clears both and rebinds the child.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class SectionShortcutCategoriesBindingImpl extends SectionShortcutCategoriesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: root at 0, the RecyclerView at 1 and the included binding at 2; setIncludes(0,
    // ...) says the include sits inside the view in slot 0 and that its binding goes to slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"progress_component"},
        new int[] {2},
        new int[] {R.layout.progress_component});
    sViewsWithIds = null;
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public SectionShortcutCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SectionShortcutCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        , (ProgressComponentBinding) bindings[2]);
    // With no id table, the list was placed by its tag rather than by id, so that tag is cleared
    // like the root's.
    this.list.setTag(null);
    setContainedBinding(this.progress);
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
    // The child is invalidated too, so a full rebind here also refreshes the progress views.
    progress.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (progress.hasPendingBindings()) {
      return true;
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    progress.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included progress binding; any other id is not observed and reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeProgress((ProgressComponentBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeProgress(ProgressComponentBinding progress, int fieldId) {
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
    executeBindingsOn(progress);
  }
}
