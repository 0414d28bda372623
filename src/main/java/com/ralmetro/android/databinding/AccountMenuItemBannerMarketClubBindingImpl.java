/*
 * Concrete market club banner binding with no variables. It maps the inflated tree into five
 * slots, hands four of them to the superclass and keeps the root LinearLayout itself. Its dirty
 * flag starts set, and executeBindings only clears it, since there is nothing to write.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class AccountMenuItemBannerMarketClubBindingImpl extends AccountMenuItemBannerMarketClubBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // IDs map to slots as Bi to 1 (the RelativeLayout), HH to 2 (subtitle), jG to 3 (title) and pe
    // to 4 (icon); slot 0 is the root.
    sViewsWithIds.put(R.id.Bi, 1);
    sViewsWithIds.put(R.id.HH, 2);
    sViewsWithIds.put(R.id.jG, 3);
    sViewsWithIds.put(R.id.pe, 4);
  }

  private final LinearLayout mboundView0;

  // Dirty flags: 0x1L everything invalidated.
  private long mDirtyFlags = -1L;

  public AccountMenuItemBannerMarketClubBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The count 5 sizes the slot array: the root plus the four IDs above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AccountMenuItemBannerMarketClubBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  /**
   * Marks all bindings dirty and requests a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // With no variables declared, any id is reported as set.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object __, int fieldId) {
    return false;
  }

  /**
   * Executes pending bindings and variables of this <code>ViewDataBinding</code>.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the flag, so hasPendingBindings turns false.
        this.mDirtyFlags = 0;
    }
  }
}
