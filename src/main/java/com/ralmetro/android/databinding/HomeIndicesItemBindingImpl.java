/*
 * Binds the indices section, which has no variables of its own, so its work is keeping the
 * included basic header binding in step. Invalidation, pending checks and the lifecycle owner are
 * passed down to the header, and each binding pass clears the local bits and then runs the
 * header's pending bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class HomeIndicesItemBindingImpl extends HomeIndicesItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the basic header is included into the root at slot 0 and lands in slot 1, and
    // the list is found by R.id.indices_list at slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(
        0,
        new String[] {"home_header_item_basic"},
        new int[] {1},
        new int[] {R.layout.home_header_item_basic});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.indices_list, 2);
  }
  // views
  private final LinearLayout rootLayout;
  // Dirty flag
  private  long mDirtyFlags = -1L;

  public HomeIndicesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomeIndicesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, used for the contained header binding and handled as id 0 in onFieldChange.
    super(bindingComponent, root, 1
      , (HomeHeaderItemBasicBinding) bindings[1]
      , (RecyclerView) bindings[2]
      );
    setContainedBinding(this.headerBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind and 0x1 a change reported by the header; executeBindings clears
        // both without testing either.
        mDirtyFlags = 0x2L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for any id though nothing is stored.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeHeaderBinding((HomeHeaderItemBasicBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderBinding(HomeHeaderItemBasicBinding HeaderBinding, int fieldId) {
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
      mDirtyFlags = 0L;
    }
    executeBindingsOn(headerBinding);
  }
}
