/*
 * Binds the order tabs layout to an OrderViewModel: the model's availability flag drives a
 * progress bar, the included order view and the tab strip, and the toolbar and order includes are
 * carried as child bindings. Setters and change callbacks only OR bits into dirtyFlags and request
 * a rebind. executeBindings later snapshots and clears those bits, recomputes visibility when a
 * relevant bit is set, then runs both child bindings. Every update to dirtyFlags after
 * construction happens under synchronized(this), so a change made during a pass marks a later
 * pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.order.OrderViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentOrderTabsBindingImpl extends FragmentOrderTabsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six binding slots: slot 0, the root FrameLayout, holds the default_toolbar include at slot
    // 4, and slot 1, the ConstraintLayout, holds the fragment_order include at slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"default_toolbar"}, new int[] {4}, new int[] {R.layout.default_toolbar});
    sIncludes.setIncludes(1, new String[] {"fragment_order"}, new int[] {5}, new int[] {R.layout.fragment_order});
    // No slot is filled by id lookup, so slots 2 and 3 (tab strip and progress bar) come only from
    // their binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final FrameLayout rootFrame;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final android.widget.ProgressBar progressBar;

  public FragmentOrderTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the six-entry array laid out above; the
    // private constructor unpacks it by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentOrderTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed local slots, matching the onFieldChange switch: 0 the availability flag, 1
    // the toolbar binding, 2 the order binding.
    super(bindingComponent, root, 3
        , (com.ralmetro.android.databinding.FragmentOrderBinding) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (com.ralmetro.android.databinding.DefaultToolbarBinding) bindings[4]
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    // Clearing the tag removes the marker that mapBindings used to find the view; the tab strip
    // gets the same treatment below.
    this.rootFrame.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[3];
    this.progressBar.setTag(null);
    setContainedBinding(orderBinding);
    this.tabLayout.setTag(null);
    setContainedBinding(toolbarBinding);
    setRootTag(root);
    // Replaces the all-ones field initializer with 0x10 and requests the first pass.
    invalidateAll();
  }

  /**
   * True when this binding has any dirty bit or either include has pending work; the lock covers
   * only the own-flag read, and the child checks run unlocked.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (orderBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any earlier bits; 0x10 alone is enough because the
        // only guard in executeBindings, 0x19, includes it.
        dirtyFlags = 0x10L;
    }
    toolbarBinding.invalidateAll();
    orderBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int android_databinding_variableId) {
    // Routes a change by the local slot it was registered under; a true result lets the base class
    // request a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeLoading((androidx.databinding.ObservableBoolean) variable, android_databinding_variableId);
        case 1 :
            return onChangeToolbarBinding((com.ralmetro.android.databinding.DefaultToolbarBinding) variable, android_databinding_variableId);
        case 2 :
            return onChangeOrderBinding((com.ralmetro.android.databinding.FragmentOrderBinding) variable, android_databinding_variableId);
    }
    return false;
  }

  private boolean onChangeLoading(androidx.databinding.ObservableBoolean ViewModelAvailabilityFlag, int android_databinding_variableId) {
    // Bit 0x1 is set only when the change id equals BR._all; any other id returns false, so no
    // rebind is asked for.
    if (android_databinding_variableId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarBinding(com.ralmetro.android.databinding.DefaultToolbarBinding ToolbarBinding, int android_databinding_variableId) {
    if (android_databinding_variableId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOrderBinding(com.ralmetro.android.databinding.FragmentOrderBinding OrderBinding, int android_databinding_variableId) {
    if (android_databinding_variableId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included bindings observe with the same owner as this one.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    orderBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; a value of another type throws ClassCastException, and any
    // other id returns false with nothing changed.
    if (BR.viewModel == variableId) {
      setViewModel((OrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OrderViewModel ViewModel) {
    // A null model is allowed; executeBindings then treats the flag as false.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Bit 0x8 is inside the 0x19 guard, so the scheduled pass re-reads the flag from the new
    // model.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a change arriving while this pass runs sets fresh bits
      // and schedules another pass rather than being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    OrderViewModel viewModel = this.viewModel;
    // read viewModel.availabilityFlag.get()
    boolean availabilityFlagValue = false;
    // read viewModel.availabilityFlag.get() ? View.INVISIBLE : View.VISIBLE
    int orderVisibility = 0;
    // read !viewModel.availabilityFlag.get()
    boolean tabsVisible = false;

    // 0x19 combines the availability flag (0x1), the model (0x8) and invalidateAll (0x10); the
    // child-binding bits 0x2 and 0x4 alone skip this block.
    if ((dirtyFlags & 0x19L) != 0) {

        // read viewModel.availabilityFlag
        ObservableBoolean ViewModelAvailabilityFlag = viewModel != null ? viewModel.getAvailabilityFlag() : null;

        // Registers the current flag under slot 0 so its changes reach onFieldChange; when there
        // is no model, null is passed and the earlier registration is dropped.
        updateRegistration(0, ViewModelAvailabilityFlag);


        if (ViewModelAvailabilityFlag != null) {
            // read viewModel.availabilityFlag.get()
            availabilityFlagValue = ViewModelAvailabilityFlag.get();
        }
        if((dirtyFlags & 0x19L) != 0) {
            if(availabilityFlagValue) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


        // read !viewModel.availabilityFlag.get()
        tabsVisible = !availabilityFlagValue;
        // read viewModel.availabilityFlag.get() ? View.INVISIBLE : View.VISIBLE
        orderVisibility = availabilityFlagValue ? View.INVISIBLE : View.VISIBLE;
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {

        // Example: with the flag true, the progress bar gets true, the order root becomes
        // View.INVISIBLE and the tab strip gets false. With the flag false or no model, the three
        // get false, View.VISIBLE and true.
        BindingAdapterKt.setVisibleOrGone(this.progressBar, availabilityFlagValue);
        // INVISIBLE keeps the order view's space in the layout while it is hidden.
        this.orderBinding.getRoot().setVisibility(orderVisibility);
        BindingAdapterKt.setVisibleOrGone(this.tabLayout, tabsVisible);
    }
    // Child bindings run on every pass, whatever bits were set, so their own pending changes are
    // flushed here.
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.orderBinding);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.availabilityFlag
      flag 1 (0x2L): toolbarBinding
      flag 2 (0x4L): orderBinding
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): invalidateAll
      flag 5 (0x20L): !viewModel.availabilityFlag.get()
      flag 6 (0x40L): viewModel.availabilityFlag.get()
    flag mapping end*/
}
