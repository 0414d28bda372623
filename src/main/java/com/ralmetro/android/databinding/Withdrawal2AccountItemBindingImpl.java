/*
 * Binds an account row: the item's account name and amount go into two TextViews, and a click on
 * rowView calls the item's onClick. setItem stores the item, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings reads and clears mDirtyFlags under the
 * object's lock. It refreshes the texts when either bit is set and attaches the click listener
 * only when bit 0x2 is set. Clicks pass through mCallback1, which calls _internalCallbackOnClick,
 * and that method reads mItem at click time.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.AccountItemModel;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

public class Withdrawal2AccountItemBindingImpl extends Withdrawal2AccountItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only row_view gets an ID entry (slot 1). mapBindings places the two TextViews in slots 2 and
    // 3 without an ID entry.
    sViewsWithIds.put(R.id.row_view, 1);
  }

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * Created once in the constructor and reused every time this row is bound.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  public Withdrawal2AccountItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 4 covers the root, rowView and the two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private Withdrawal2AccountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Built before invalidateAll so it exists when the first pass attaches it to rowView.
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means a full rebind, which also re-attaches the click listener.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((java.lang.Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable java.lang.Object item) {
    this.mItem = item;
    synchronized(this) {
      // Bit 0x1 means only the item changed: the texts refresh and the listener stays in place.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // item.account's name and amount on the row; the row's click goes to item.onClick
    if ((dirtyFlags & 0x3L) != 0) {
      // Throws ClassCastException if item is not an AccountItem. A null item clears both texts.
      AccountItemModel.AccountItem item = (AccountItemModel.AccountItem) mItem;
      // getAccount() is not checked for null, so a non-null item must carry an account.
      TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getAccount().getAccountName() : null);
      TextViewBindingAdapter.setText(this.mboundView3, item != null ? item.getAccount().getAmount() : null);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Set only on a full invalidate, because the listener reads mItem when clicked and does not
      // need updating when the item changes.
      this.rowView.setOnClickListener(mCallback1);
    }
  }

  /**
   * sourceId is not checked because this binding creates only one callback, with ID 1. Casting and
   * reading mItem at click time means the most recently set item is the one that receives the
   * click.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // the row's onClick, when a row is bound
    if (((AccountItemModel.AccountItem) mItem) != null) {
      ((AccountItemModel.AccountItem) mItem).getOnClick().invoke();
    }
  }
}
