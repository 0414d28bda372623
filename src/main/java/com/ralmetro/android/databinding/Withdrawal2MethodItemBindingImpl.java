/*
 * Binds one withdrawal method row: the model's item name goes into a TextView, and taps on the
 * clickable view run the model's onClick. setModel sets dirty bit 0x1, and invalidateAll,
 * including the constructor's call, sets 0x2. executeBindings rewrites the text on either bit but
 * attaches the listener only on 0x2, since mCallback1 is created once and reads mModel at click
 * time.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalMethodItemModel;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

public class Withdrawal2MethodItemBindingImpl extends Withdrawal2MethodItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 1 holds the view with R.id.clickable_view; slot 0 is the root and slot 2 the TextView,
    // so mapBindings is given 3 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clickable_view, 1);
  }

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.widget.TextView mboundView2;
  @Nullable
  private final View.OnClickListener mCallback1;

  private long mDirtyFlags = -1L;

  public Withdrawal2MethodItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private Withdrawal2MethodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only BR.model is accepted, and it is routed through setModel so the dirty bit and change
    // notice follow; other ids return false.
    if (BR.model == variableId) {
      setModel((java.lang.Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable java.lang.Object model) {
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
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
    // model.item.name on the row; the row's click goes to model.onClick
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the text is set (null
      // while no model is set) and the listener is attached. After a later setModel the flags are
      // 0x1, so only the text changes. A model of another type makes this cast throw
      // ClassCastException.
      WithdrawalMethodItemModel.MethodItemModel model = (WithdrawalMethodItemModel.MethodItemModel) mModel;
      TextViewBindingAdapter.setText(this.mboundView2, model != null ? model.getItem().getName() : null);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.clickableView.setOnClickListener(mCallback1);
    }
  }

  /**
   * sourceId goes unchecked because mCallback1 is this binding's only callback; overriding this
   * method keeps the Listener defaults handleClick and onCallbackClick from running.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // the row's onClick, when a row is bound
    if (((WithdrawalMethodItemModel.MethodItemModel) mModel) != null) {
      ((WithdrawalMethodItemModel.MethodItemModel) mModel).getOnClick().invoke();
    }
  }
}
