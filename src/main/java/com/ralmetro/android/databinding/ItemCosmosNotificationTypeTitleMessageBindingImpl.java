/*
 * Concrete binding for the notification item. It finds the views by id in one pass, hands them to
 * the base class and keeps one dirty bit that says whether a rebind is pending. No variable or
 * observable field is bound, so executeBindings only clears the flag and writes nothing to the
 * views.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ItemCosmosNotificationTypeTitleMessageBindingImpl extends ItemCosmosNotificationTypeTitleMessageBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
   * root layout, so the ids use slots 1 to 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  private final RelativeLayout rootLayout;

  // dirty flag
  private  long mDirtyFlags = -1L;

  // binding indexes of the views that have ids
  static {
    sViewsWithIds.put(R.id.notification_icon, 1);
    sViewsWithIds.put(R.id.notification_title, 2);
    sViewsWithIds.put(R.id.notification_subtitle, 3);
    sViewsWithIds.put(R.id.notification_time, 4);
    sViewsWithIds.put(R.id.notification_message, 5);
    sViewsWithIds.put(R.id.notification_divider, 6);
  }

  public ItemCosmosNotificationTypeTitleMessageBindingImpl(DataBindingComponent bindingComponent,
      View root) {
      // The 7 is the size of the array: the root in slot 0 plus the six views mapped by id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
  }

  private ItemCosmosNotificationTypeTitleMessageBindingImpl(DataBindingComponent bindingComponent,
          View root, Object[] bindings) {
      // Each cast reads the slot that sViewsWithIds gave that id. For example,
      // R.id.notification_divider was put at 6, so bindings[6] becomes dividerView. Changing only
      // one side would pass the wrong view or make the cast fail.
      super(bindingComponent, root, 0
          , (View) bindings[6]
          , (ImageView) bindings[1]
          , (TextView) bindings[5]
          , (TextView) bindings[3]
          , (TextView) bindings[4]
          , (TextView) bindings[2]
          );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Sets the dirty bit and requests a rebind, so executeBindings runs at least once after
    // construction.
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
      // Only bit 0 is used, so 1 marks everything dirty and replaces the initial -1.
      // hasPendingBindings reports true until executeBindings resets the flag to 0.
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
