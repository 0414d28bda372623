/*
 * Binds the account_customer_name_item layout, which has no variables. Its only dynamic work is a
 * fixed setup applied on a binding pass. The constructor maps the inflated tree into a 12-slot
 * array, hands the views to the superclass and calls invalidateAll. The next executeBindings then
 * uses that dirty bit to turn on auto-mirroring for two icons and to load three fixed string
 * resources into the badge and the two button labels. No observable field exists, so onFieldChange
 * never schedules more work.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class AccountCustomerNameItemBindingImpl extends AccountCustomerNameItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids without binding expressions to their slots in the bindings array. These fill
   * slots 6 to 11, after the views the constructor reads from slots 0 to 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iconAvatar, 6);
    sViewsWithIds.put(R.id.name, 7);
    sViewsWithIds.put(R.id.subtitle, 8);
    sViewsWithIds.put(R.id.infoText, 9);
    sViewsWithIds.put(R.id.layoutProfileName, 10);
    sViewsWithIds.put(R.id.closeButton, 11);
  }

  /**
   * Starts with every bit set, so a binding is pending from construction. invalidateAll then
   * narrows it to 0x1, the only bit executeBindings reads.
   */
  private long mDirtyFlags = -1L;

  public AccountCustomerNameItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private AccountCustomerNameItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[6], (ImageView) bindings[1], (LinearLayout) bindings[10], (RelativeLayout) bindings[0], (TextView) bindings[7], (RadiusTextView) bindings[3], (TextView) bindings[8], (TextView) bindings[9], (RadiusTextView) bindings[5], (RadiusTextView) bindings[4], (RadiusTextView) bindings[11]);
    // The views that were found through layout tags during mapping have their tags reset to null
    // once they have been captured.
    this.iconStart.setTag(null);
    this.iconStatus.setTag(null);
    this.parent.setTag(null);
    this.badgeText.setTag(null);
    this.actionButton.setTag(null);
    this.secondaryButton.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first scheduled pass applies the mirroring and text
    // setup.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Writes the flags under the instance lock, the same lock hasPendingBindings and
    // executeBindings use.
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the dirty bits under the lock. A change that arrives during the pass sets
    // fresh bits and is handled by a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int secondaryButtonText = 0;
    int badgeTextText = 0;
    int actionButtonText = 0;

    // Both blocks test bit 0x1, which in this class is set only by invalidateAll. After the first
    // pass these views are not touched again until the binding is invalidated.
    if ((dirtyFlags & 0x1L) != 0) {
        secondaryButtonText = R.string.secondary_action_text;
        badgeTextText = R.string.badge_text;
        actionButtonText = R.string.action_text;
    }

    if ((dirtyFlags & 0x1L) != 0) {
      BindingAdapterKt.setAutoMirrored(this.iconStart, true);
      BindingAdapterKt.setAutoMirrored(this.iconStatus, true);
      BindingAdapterKt.setTextRes(this.badgeText, badgeTextText, null, null, null, null);
      BindingAdapterKt.setTextRes(this.actionButton, actionButtonText, null, null, null, null);
      BindingAdapterKt.setTextRes(this.secondaryButton, secondaryButtonText, null, null, null, null);
    }
  }
}
