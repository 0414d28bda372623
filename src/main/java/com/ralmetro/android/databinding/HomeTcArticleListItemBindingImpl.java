/*
 * Concrete binding for the article list item, whose only moving part is the included toolbar
 * section. mapBindings fills nine slots: 0 is the root, 3 is the group holding the include, 8 is
 * the included ToolbarSectionBinding, and the rest are id-mapped views. onFieldChange treats local
 * field 0 as the toolbar binding and sets bit 0x1 for its changes. invalidateAll sets bit 0x2 and
 * forwards to the toolbar. executeBindings clears the flags and then runs the toolbar's pending
 * bindings, so both update in one pass.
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

public class HomeTcArticleListItemBindingImpl extends HomeTcArticleListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The view in slot 3 contains the include named toolbar_section, whose binding goes into slot
    // 8 and is inflated from the listed layout constant.
    sIncludes.setIncludes(3,
        new String[] {"toolbar_section"},
        new int[] {8},
        new int[] {R.layout.Wh});
    sViewsWithIds = new SparseIntArray();
    // Slots 1, 2 and 4 to 7 are found by id. Slot 3 is absent because it is the include's parent
    // from the table above, and slot 8 comes from the include.
    sViewsWithIds.put(R.id.subtitle_view, 1);
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.icon_view, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
    sViewsWithIds.put(R.id.value_view, 6);
    sViewsWithIds.put(R.id.change_view, 7);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public HomeTcArticleListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is one more than the highest slot index, 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private HomeTcArticleListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the included toolbar binding.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (ToolbarSectionBinding) bindings[8]);
    // Links the toolbar binding to this one, so a rebind it requests is routed through this parent
    // instead of running on its own.
    setContainedBinding(this.toolbarSection);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidate bit. 0x1 is left for toolbar changes, which
      // onChangeToolbarSection sets.
      mDirtyFlags = 0x2L;
    }
    // Forwarding keeps the included layout from staying stale after this binding is fully
    // invalidated.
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
    // Pending work in the included binding counts as pending here, since executeBindings will run
    // it.
    if (toolbarSection.hasPendingBindings()) {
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
    // The included binding gets the same owner, so any lifecycle-aware observation it does follows
    // this item's lifecycle.
    toolbarSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is handled. Any other id returns false, meaning no rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarSection((ToolbarSectionBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbarSection(ToolbarSectionBinding toolbarSection, int fieldId) {
    // Only a change reported with BR._all sets bit 0x1 and returns true. Any other field id is
    // ignored here.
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
    // Runs the toolbar's bindings right after this binding's own empty pass, so pending toolbar
    // updates land in the same frame.
    executeBindingsOn(toolbarSection);
  }
}
