/*
 * Concrete binding for a layout that includes one nested quantity-section binding and takes an
 * OrderViewModel variable. Setting the view model marks bit 0x2 and schedules a pass, in which
 * executeBindings forwards the model to the nested binding and then runs the nested binding's own
 * pending work. The nested binding is also watched as local field 0, so its whole-object changes
 * set bit 0x1 here, and invalidation, pending checks and the lifecycle owner all propagate to it.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.order.OrderViewModel;

public class ChartTradingContentBindingImpl extends ChartTradingContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots in total; the include under the root (index 0) lands in slot 5 as a nested binding
    // for R.layout.order_quantity_section.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"order_quantity_section"},
        new int[] {5},
        new int[] {R.layout.order_quantity_section});
    sViewsWithIds = null;
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public ChartTradingContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ChartTradingContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves field 0 for the included binding, which onFieldChange handles.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[2]
        , (Button) bindings[3]
        , (Button) bindings[4]
        , (OrderQuantitySectionBinding) bindings[5]);
    this.contentLayout.setTag(null);
    this.iconImage.setTag(null);
    this.buyButton.setTag(null);
    this.sellButton.setTag(null);
    // Registers the included binding as a child of this one so rebinding work can reach it.
    setContainedBinding(this.quantitySection);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 means rebind everything; bits 0x1 and 0x2 track the nested binding and the view
      // model.
      mDirtyFlags = 0x4L;
    }
    quantitySection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending only in the included binding still counts as pending here.
    if (quantitySection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((OrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OrderViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Set before requestRebind so the scheduled pass sees the change.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    quantitySection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeQuantitySection((OrderQuantitySectionBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeQuantitySection(OrderQuantitySectionBinding quantitySection, int fieldId) {
    // Only a whole-object change sets the flag; a change to any single property returns false and
    // is left to the nested binding.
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
    OrderViewModel viewModel = this.viewModel;
    // Mask 0x6 covers the view-model bit 0x2 and the full-rebind bit 0x4; a dirty value of 0x1
    // alone skips re-passing the model but still runs the nested pass below.
    if ((dirtyFlags & 0x6L) != 0) {
      this.quantitySection.setViewModel(viewModel);
    }
    executeBindingsOn(quantitySection);
  }
}
