/*
 * Implements the account row binding. mapBindings fills three slots: the root, root_layout by id,
 * and a TextView at slot 2 that is kept privately. setAccount stores the value, sets bit 0x1,
 * notifies and requests a rebind; invalidateAll sets bit 0x2. executeBindings clears both bits
 * under the lock, and when either bit was set and an account is present, it writes
 * getUiSelectText() into the slot 2 TextView.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class WithdrawSelectAccountItemBindingImpl extends WithdrawSelectAccountItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only root_layout is mapped by id; slot 2 has no entry here.
    sViewsWithIds.put(R.id.root_layout, 1);
  }

  @NonNull
  private final android.view.View mboundView0;
  /**
   * The only view this binding writes to, and it stays private to the subclass.
   */
  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * All bits set until invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public WithdrawSelectAccountItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 for the root, 1 for root_layout, 2 for the private TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WithdrawSelectAccountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    // Each view read from the array has its layout tag cleared; setRootTag then records this
    // binding on root.
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is kept apart from the 0x1 account bit; setting an account before the first pass gives
      // 0x2 | 0x1 = 0x3, and one pass handles both.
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
    // Only BR.account is handled; as the target type is Object, any value, including null, is
    // accepted.
    if (BR.account == variableId) {
      setAccount((java.lang.Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAccount(@Nullable java.lang.Object account) {
    // Stored before the flag is raised, so the pass this triggers reads the new account.
    this.mAccount = account;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on BR.account hear of the change before the rebind is scheduled.
    notifyPropertyChanged(BR.account);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Examples: after construction the flags are 0x2, and 0x2 & 0x3 is non-zero; after a pass has
   * cleared them, setAccount leaves 0x1, which also passes.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The row shows the account's "id · currency" line.
    if ((dirtyFlags & 0x3L) != 0 && mAccount != null) {
      // The cast requires the stored account to be a WithdrawItemAccount; any other non-null value
      // throws ClassCastException here. A null account skips the write, so the TextView keeps
      // whatever text it already has.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ((ua.ralnorex.cosmos.ui.withdraw.data.WithdrawItemAccount) mAccount).getUiSelectText());
    }
  }
}
