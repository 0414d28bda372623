/*
 * Resolves the recommended-search section's views into ItemRecommendedSearchBinding and binds the
 * included placeholder through ListPlaceholderBinding.bind. With no variables, executeBindings has
 * nothing to write and only clears the pending flag.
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

public class ItemRecommendedSearchBindingImpl extends ItemRecommendedSearchBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The view in slot 1 (R.id.tj) is the root of the included placeholder; the other ids are plain
   * views, and the root takes slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tj, 1);
    sViewsWithIds.put(R.id.ZK, 2);
    sViewsWithIds.put(R.id.GK, 3);
    sViewsWithIds.put(R.id.xr, 4);
  }
  // views
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;
  public ItemRecommendedSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root plus the four ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemRecommendedSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // When slot 1 is empty the placeholder field is set to null, so bind is never called with a
    // null view.
    super(bindingComponent, root, 0
        , ((bindings[1]) != null) ? ListPlaceholderBinding.bind((View) bindings[1]) : null
        , (RecyclerView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and requests a rebind; that pass only resets the flag to zero.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
