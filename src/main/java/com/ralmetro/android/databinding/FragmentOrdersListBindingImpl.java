/*
 * Binds the orders list layout to two Boolean inputs: loading is handed to an included progress
 * component and, together with empty, decides the RecyclerView's visibility. Setters mark dirty
 * bits and request a rebind. executeBindings snapshots the bits, recomputes only the outputs whose
 * inputs changed, then runs the three included child bindings. Null inputs unbox as false, so the
 * RecyclerView gets true until either input is set to true.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentOrdersListBindingImpl extends FragmentOrdersListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Slot 0, the root ConstraintLayout, holds three includes at slots 2, 3 and 4; the
    // RecyclerView sits at slot 1.
    sIncludes.setIncludes(0, new String[] {"layout_task_progress_bar", "empty_portfolio_section", "progress_component"}, new int[] {2, 3, 4}, new int[] {R.layout.layout_task_progress_bar, R.layout.empty_portfolio_section, R.layout.progress_component});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final com.ralmetro.android.databinding.ProgressComponentBinding progressComponent;

  public FragmentOrdersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentOrdersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed slots: 0 for the progress bar include and 1 for the empty-state include;
    // progressComponent has no slot.
    super(bindingComponent, root, 2
        , (com.ralmetro.android.databinding.LayoutTaskProgressBarBinding) bindings[2]
        , (com.ralmetro.android.databinding.EmptyPortfolioSectionBinding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Kept private, so only executeBindings here sets its loading value.
    this.progressComponent = (com.ralmetro.android.databinding.ProgressComponentBinding) bindings[4];
    setContainedBinding(progressBarInclude);
    setContainedBinding(emptyPortfolioInclude);
    setContainedBinding(progressComponent);
    this.ordersRecyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (progressBarInclude.hasPendingBindings()) {
        return true;
    }
    if (emptyPortfolioInclude.hasPendingBindings()) {
        return true;
    }
    if (progressComponent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of both guards in executeBindings, 0x1c and 0x14, so an invalidated pass
        // rewrites both the RecyclerView visibility and the component's loading value.
        dirtyFlags = 0x10L;
    }
    progressBarInclude.invalidateAll();
    emptyPortfolioInclude.invalidateAll();
    progressComponent.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int android_databinding_variableId) {
    switch (localFieldId) {
        case 0 :
            return onChangeProgressBar((com.ralmetro.android.databinding.LayoutTaskProgressBarBinding) variable, android_databinding_variableId);
        case 1 :
            return onChangeEmptyPortfolio((com.ralmetro.android.databinding.EmptyPortfolioSectionBinding) variable, android_databinding_variableId);
    }
    return false;
  }

  private boolean onChangeProgressBar(com.ralmetro.android.databinding.LayoutTaskProgressBarBinding ProgressBar, int android_databinding_variableId) {
    if (android_databinding_variableId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyPortfolio(com.ralmetro.android.databinding.EmptyPortfolioSectionBinding EmptyPortfolio, int android_databinding_variableId) {
    if (android_databinding_variableId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    progressBarInclude.setLifecycleOwner(lifecycleOwner);
    emptyPortfolioInclude.setLifecycleOwner(lifecycleOwner);
    progressComponent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // A value of the wrong type throws ClassCastException; unknown ids return false.
    if (BR.loading == variableId) {
      setLoading((java.lang.Boolean) variable);
    }
    else if (BR.empty == variableId) {
      setEmpty((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEmpty(@Nullable java.lang.Boolean Empty) {
    // Bit 0x8 falls inside the 0x1c guard but not the 0x14 guard, so changing empty alone never
    // touches progressComponent.
    this.empty = Empty;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.empty);
    super.requestRebind();
  }

  @Override
  public void setLoading(@Nullable java.lang.Boolean Loading) {
    // Bit 0x4 falls inside both guards, so a loading change updates the component and the
    // RecyclerView.
    this.loading = Loading;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // field names
    java.lang.Boolean loading = this.loading;
    java.lang.Boolean empty = this.empty;
    // batch executeBindings
    // read !loading
    boolean loadingI = false;
    // read !empty
    boolean emptyI = false;
    // 0x1c means loading (0x4), empty (0x8) or invalidateAll (0x10) is dirty.
    if ((dirtyFlags & 0x1cL) != 0) {

        // read !loading
        loadingI = !androidx.databinding.ViewDataBinding.safeUnbox(loading);
        if((dirtyFlags & 0x1cL) != 0) {
            if(loadingI) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // read !empty
        emptyI = !androidx.databinding.ViewDataBinding.safeUnbox(empty);
    }
    // batch finished
    if ((dirtyFlags & 0x14L) != 0) {

        this.progressComponent.setLoading(loading);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // Shown only when neither input is true: loading null with empty false gives true && true,
        // while loading TRUE gives false whatever empty holds.
        BindingAdapterKt.setVisibleOrGone(this.ordersRecyclerView, (loadingI) && (emptyI));
    }
    // Children run on every pass.
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.progressBarInclude);
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyPortfolioInclude);
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.progressComponent);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): progressBar
      flag 1 (0x2L): emptyPortfolio
      flag 2 (0x4L): loading
      flag 3 (0x8L): empty
      flag 4 (0x10L): invalidateAll
      flag 5 (0x20L): loading is true
      flag 6 (0x40L): !loading
    flag mapping end*/
}
