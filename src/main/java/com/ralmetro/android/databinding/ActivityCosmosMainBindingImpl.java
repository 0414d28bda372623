/*
 * Binds a LinearLayout root that includes the bottom-navigation layout and holds a fragment
 * container. The nested binding is registered as local field 0, so its change notices mark this
 * binding dirty. Invalidation, pending checks, execution and the lifecycle owner are each passed
 * down to it. This layout sets no values of its own.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class ActivityCosmosMainBindingImpl extends ActivityCosmosMainBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: the root at 0, the included layout at 1 and the id-mapped container at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Root slot 0 includes one layout, named by its file name, and that layout's binding lands in
    // slot 1.
    sIncludes.setIncludes(0, new String[] {"bottom_navigation_layout"}, new int[] {1}, new int[] {R.layout.u0});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.F6, 2);
  }
  private long mDirtyFlags = -1L;
  private final LinearLayout rootLayout;

  public ActivityCosmosMainBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityCosmosMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the slot that setContainedBinding uses for the nested
    // binding.
    super(bindingComponent, root, 1
      , (com.ralmetro.android.databinding.BottomNavigationLayoutBinding) bindings[1]
      , (androidx.fragment.app.FragmentContainerView) bindings[2]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.navigationBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The nested binding is invalidated as well, so a full rebind refreshes both levels.
    this.navigationBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending nested rebind counts as pending here, even when this binding's own flags are
    // clear.
    if (navigationBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeNavigationBinding((BottomNavigationLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNavigationBinding(BottomNavigationLayoutBinding NavigationBinding,
      int fieldId) {
    // Only a whole-object change marks this binding dirty; notices about single fields of the
    // nested binding return false.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(this.navigationBinding);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.navigationBinding.setLifecycleOwner(lifecycleOwner);
  }
}
