/*
 * Concrete binding for the payment method detail layout. The static tables say where the toolbar
 * include and the ten id-tagged views sit in a 12-slot array, and the constructor fills the fields
 * from it. There are no variables, so the dirty bits only track a toolbar change (0x1) and a full
 * invalidation (0x2). executeBindings clears the bits and forwards the pass to the toolbar
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner also cover the include.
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

public class FragmentAddPaymentMethodDetailBindingImpl extends FragmentAddPaymentMethodDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Index 0, the root, includes toolbar_section; its binding goes to slot 1 and is built from
    // R.layout.Wh.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0,
        new String[] {"toolbar_section"},
        new int[] {1},
        new int[] {R.layout.Wh});
    // Views found by id take slots 2 to 11, in the order the constructor casts them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.second_image, 2);
    sViewsWithIds.put(R.id.first_layout, 3);
    sViewsWithIds.put(R.id.first_image, 4);
    sViewsWithIds.put(R.id.third_image, 5);
    sViewsWithIds.put(R.id.first_text, 6);
    sViewsWithIds.put(R.id.submit_button, 7);
    sViewsWithIds.put(R.id.second_layout, 8);
    sViewsWithIds.put(R.id.second_text, 9);
    sViewsWithIds.put(R.id.third_text, 10);
    sViewsWithIds.put(R.id.recycler_view, 11);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Bit 0x1 marks a toolbar change and 0x2 a full invalidation. The starting value -1 holds until
   * the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentAddPaymentMethodDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are twelve slots, holding the root, the toolbar include and ten views; for example,
    // slot 7 becomes submitButton and slot 11 becomes recyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentAddPaymentMethodDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, which is used for the toolbar binding.
    super(bindingComponent, root, 1, (ToolbarSectionBinding) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]);
    // Links the include as a child binding so its changes reach onFieldChange.
    setContainedBinding(this.toolbarSection);
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the tag mapBindings used on this view; setRootTag then attaches this binding to the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any earlier bits; 0x2 alone stands for a full rebind.
      mDirtyFlags = 0x2L;
    }
    // Invalidates the include as well, so both layouts refresh together.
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
    // A pending bind inside the include also counts as pending here.
    if (toolbarSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // No variable exists, so every id returns false.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the include the same lifecycle owner.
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
    // Only a whole-object change (BR._all) sets 0x1 and returns true, which triggers a rebind; any
    // other field id is ignored.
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
      // Copying and clearing under one lock means that changes made during the pass are kept for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the include's pending bindings within this pass.
    executeBindingsOn(toolbarSection);
  }
}
