/*
 * Concrete binding for the learning center list item. It maps four slots from the view tree, keeps
 * the LinearLayout root in its own field and passes the other three to the base class. No data is
 * bound, so executeBindings only clears the dirty bit and never touches the views.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

public class ItemCryptoLearningCenterListBindingImpl extends ItemCryptoLearningCenterListBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * The ids fill slots 1 to 3 in the order title, subtitle, list. Slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  private final LinearLayout rootLayout;

  // dirty flag
  private  long mDirtyFlags = -1L;

  // binding indexes of the views that have ids
  static {
    sViewsWithIds.put(R.id.learning_center_title, 1);
    sViewsWithIds.put(R.id.learning_center_subtitle, 2);
    sViewsWithIds.put(R.id.learning_center_list, 3);
  }

  public ItemCryptoLearningCenterListBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
  }

  private ItemCryptoLearningCenterListBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
      // bindings[3], the list, is the first base parameter, and bindings[1], the title, is the
      // last. This matches the reversed parameter order of the base constructor.
      super(bindingComponent, root, 0
          , (RecyclerView) bindings[3]
          , (TextView) bindings[2]
          , (TextView) bindings[1]
          );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (this.mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag. executeBindings resets it to 0 without writing anything, and
      // hasPendingBindings checks that value.
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // reset flags
      this.mDirtyFlags = 0L;
    }
  }
}
