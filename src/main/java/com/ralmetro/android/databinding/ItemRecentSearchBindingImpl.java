/*
 * Resolves the views of the recent-search item into the fields of ItemRecentSearchBinding. The
 * layout binds no variables, so the constructor finds the views once. Each later pass only clears
 * the pending flag and never writes a view.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

public class ItemRecentSearchBindingImpl extends ItemRecentSearchBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills, with slot 0 reserved for
   * the root; for example the view with R.id.Sj lands in slot 1 and becomes recentContainer.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.Sj, 1);
    sViewsWithIds.put(R.id.ZK, 2);
    sViewsWithIds.put(R.id.oI, 3);
    sViewsWithIds.put(R.id.xr, 4);
    sViewsWithIds.put(R.id.Tj, 5);
    sViewsWithIds.put(R.id.KK, 6);
    sViewsWithIds.put(R.id.Kg, 7);
  }
  // views
  private final FrameLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows it to 0x1 and the first executeBindings clears it.
   */
  private long dirtyFlags = -1;
  public ItemRecentSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root plus the seven ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemRecentSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings pass through requestRebind.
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
