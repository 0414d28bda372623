/*
 * Binds the R.layout.O7 views and fills three of them with fixed string resources. The constructor
 * runs mapBindings over five slots, hands slots 1 to 4 to the superclass fields and clears the
 * lookup tags. It then calls invalidateAll, which sets dirty bit 0x2 and schedules a rebind.
 * executeBindings reads and clears the dirty flags under the lock. When bit 0x2 is set, it pushes
 * the three string IDs through BindingAdapterKt.setTextRes.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public class FragmentWithdrawAmountInfoDialogBindingImpl extends FragmentWithdrawAmountInfoDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps view ID qq to slot 4, which the constructor casts to the ProgressBar; the other slots
    // come from the layout's binding tags.
    sViewsWithIds.put(R.id.qq, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentWithdrawAmountInfoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree under root and returns an array of five views indexed by
    // slot; slot 0 is the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentWithdrawAmountInfoDialogBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order is 3 for the button, 2 for the title, 1 for the message and 4 for the progress
    // bar. Zero local fields means no observable is watched, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (ProgressBar) bindings[4]
        );
    // Clears the tags mapBindings used to find these views; the progress bar was found by ID and
    // its tag is left as is.
    this.primaryButton.setTag(null);
    this.titleView.setTag(null);
    this.messageView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit 0x2 marks a full invalidation; the -1 start value is replaced by the constructor's
   * invalidateAll before any binding runs.
   */
  private long mDirtyFlags = -1L;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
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
    // Only BR.viewModel is accepted; any other ID returns false so the caller knows the variable
    // was not set.
    if (BR.viewModel == variableId) {
      setViewModel((PaymentCommonDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PaymentCommonDialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change made during binding sets fresh bits and
      // triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int buttonTextRes = 0;
    int titleTextRes = 0;
    int messageTextRes = 0;

    // only a full invalidation sets the static string resources
    if ((dirtyFlags & 0x2L) != 0) {
      buttonTextRes = R.string.qb0;
      titleTextRes = R.string.ol0;
      messageTextRes = R.string.nl0;
    }
    // The same bit test guards the view updates, so with dirtyFlags 0 none of the setTextRes calls
    // run; the four trailing nulls fill the adapter's remaining parameters.
    if ((dirtyFlags & 0x2L) != 0) {
      BindingAdapterKt.setTextRes(this.primaryButton, buttonTextRes, null, null, null, null);
      BindingAdapterKt.setTextRes(this.titleView, titleTextRes, null, null, null, null);
      BindingAdapterKt.setTextRes(this.messageView, messageTextRes, null, null, null, null);
    }
  }
}
