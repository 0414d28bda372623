/*
 * Binds the deposit amount layout to a BasePaymentViewModel. The error icon and warning block
 * follow two LiveData booleans, the status line follows a LiveData string, and taps on rootLayout
 * call onSelectCurrencyClick. Setters and LiveData callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock and updates just
 * the views whose bits are set. Observers are attached inside executeBindings through
 * updateLiveDataRegistration, so a LiveData change comes back through onFieldChange as one more
 * bit.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class LayoutDepositAmountBindingImpl extends LayoutDepositAmountBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps views that have an id but no bound value to their slot in the 11-entry bindings array
   * filled by mapBindings; slots 0 to 4 hold the views that receive bound values.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.summary_layout, 5);
    sViewsWithIds.put(R.id.action_layout, 6);
    sViewsWithIds.put(R.id.amount_input, 7);
    sViewsWithIds.put(R.id.info_icon, 8);
    sViewsWithIds.put(R.id.hint_text, 9);
    sViewsWithIds.put(R.id.methods_list, 10);
  }

  /**
   * Created once with source id 1, which routes clicks to onCallbackClick; it is attached to
   * rootLayout only in a pass that carries the 0x10 bit.
   */
  private final View.OnClickListener mRootClickListener;

  /**
   * Bit set of pending work, laid out in the flag mapping at the end of the class and guarded by
   * this object's monitor. It starts with every bit set, and the constructor's invalidateAll then
   * replaces it with 0x10.
   */
  private long mDirtyFlags = -1L;

  public LayoutDepositAmountBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LayoutDepositAmountBindingImpl(DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // Three local fields, one per observed LiveData, numbered 0 to 2 as in onFieldChange. Slot 0
    // becomes inputLayout and slot 1 becomes rootLayout.
    super(bindingComponent, root, 3
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[5]
        , (AppCompatEditText) bindings[7]
        , (ConstraintLayout) bindings[4]
        , (ImageView) bindings[3]
        , (ImageView) bindings[8]
        , (RecyclerView) bindings[10]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[9]
        );
    this.inputLayout.setTag(null);
    this.warningLayout.setTag(null);
    this.errorIcon.setTag(null);
    this.rootLayout.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    mRootClickListener = new OnClickListener(this, 1);
    // Forces a first full pass: 0x10 is part of every mask in executeBindings, so all three
    // LiveData are registered and the click listener is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns the value rather than ORing it in, yet loses nothing, because 0x10 alone
        // satisfies every mask in executeBindings.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true while any bit waits for executeBindings, including right after construction.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for any variable id other than BR.viewModel, so the caller can tell that this
    // layout has no such variable.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((BasePaymentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BasePaymentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 makes the next pass re-read all three LiveData from the new model, since it is in
      // the masks 0x19, 0x1a and 0x1c. It is not in 0x10, so the click listener is not set again.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateLiveDataRegistration; any other slot leads to
    // no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsErrorVisible((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelIsWarningVisible((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelStatusText((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsErrorVisible(MutableLiveData<Boolean> ViewModelIsErrorVisible, int fieldId) {
    // LiveData changes report BR._all. Returning true after the bit is set lets the superclass
    // schedule the rebind; any other fieldId is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsWarningVisible(LiveData<Boolean> ViewModelIsWarningVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStatusText(MutableLiveData<String> ViewModelStatusText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means that a bit set while this pass runs is kept for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // field: BasePaymentViewModel
        BasePaymentViewModel ViewModel = mViewModel;
        // field: BasePaymentViewModel.isErrorVisible
        MutableLiveData<Boolean> ViewModelIsErrorVisible = null;
        // read BasePaymentViewModel.isErrorVisible.getValue() unboxed
        boolean viewModelIsErrorVisibleGetValue = false;
        // field: BasePaymentViewModel.isWarningVisible
        LiveData<Boolean> ViewModelIsWarningVisible = null;
        // field: BasePaymentViewModel.statusText
        MutableLiveData<String> ViewModelStatusText = null;
        // read BasePaymentViewModel.isErrorVisible.getValue()
        Boolean viewModelIsErrorVisibleGetValue1 = null;
        // read BasePaymentViewModel.isWarningVisible.getValue() unboxed
        boolean viewModelIsWarningVisibleUnboxed = false;
        // read BasePaymentViewModel.statusText.getValue()
        String viewModelStatusTextGetValue = null;
        // read BasePaymentViewModel.isWarningVisible.getValue()
        Boolean viewModelIsWarningVisibleGetValue = null;

        // 0x1f covers every bit, so the view model is read only when something is pending.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Example: an isErrorVisible change sets 0x1. The result 0x1 & 0x19 is nonzero,
                // while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only the error value is re-read and
                // only errorIcon is updated below.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (ViewModel != null) {
                            // read BasePaymentViewModel.isErrorVisible
                            ViewModelIsErrorVisible = ViewModel.isErrorVisible();
                        }
                        // This runs even when the LiveData is null, which drops the observer left
                        // on slot 0 by a previous view model.
                        updateLiveDataRegistration(0, ViewModelIsErrorVisible);
                        // read BasePaymentViewModel.isErrorVisible.getValue()
                        viewModelIsErrorVisibleGetValue1 = ViewModelIsErrorVisible != null ? ViewModelIsErrorVisible.getValue() : null;
                        // A null view model, a null LiveData and a null value all unbox to false,
                        // so false is what reaches errorIcon.
                        viewModelIsErrorVisibleGetValue = safeUnbox(viewModelIsErrorVisibleGetValue1);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (ViewModel != null) {
                            // read BasePaymentViewModel.isWarningVisible
                            ViewModelIsWarningVisible = ViewModel.isWarningVisible();
                        }
                        // Slot 1 observes the warning flag, typed here as plain LiveData rather
                        // than MutableLiveData.
                        updateLiveDataRegistration(1, ViewModelIsWarningVisible);
                        // read BasePaymentViewModel.isWarningVisible.getValue()
                        viewModelIsWarningVisibleGetValue = ViewModelIsWarningVisible != null ? ViewModelIsWarningVisible.getValue() : null;
                        viewModelIsWarningVisibleUnboxed = safeUnbox(viewModelIsWarningVisibleGetValue);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (ViewModel != null) {
                            // read BasePaymentViewModel.statusText
                            ViewModelStatusText = ViewModel.getStatusText();
                        }
                        // Slot 2 observes the status text. With no view model, the value stays
                        // null and null is passed to statusText below.
                        updateLiveDataRegistration(2, ViewModelStatusText);
                        // read BasePaymentViewModel.statusText.getValue()
                        viewModelStatusTextGetValue = ViewModelStatusText != null ? ViewModelStatusText.getValue() : null;
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapterKt.setVisible(this.warningLayout, viewModelIsWarningVisibleUnboxed);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapterKt.setVisible(this.errorIcon, viewModelIsErrorVisibleGetValue);
        }
        // Only the 0x10 bit from invalidateAll attaches the listener, so it is installed on the
        // first pass and not on later view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(mRootClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.statusText, viewModelStatusTextGetValue);
        }
  }
  @Override
  public final void onCallbackClick(int sourceId , View view) {
    // localize variables for thread safety
        // viewModel
        BasePaymentViewModel ViewModel = mViewModel;

        // Reads a local copy, so a setViewModel(null) from another thread between the check and
        // the call cannot dereference null. With no model the tap does nothing. sourceId is not
        // checked, because 1 is the only source created in this class.
        if ((ViewModel != null)) {
            ViewModel.onSelectCurrencyClick();
        }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.isErrorVisible
      flag 1 (0x2L): viewModel.isWarningVisible
      flag 2 (0x4L): viewModel.statusText
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end
    */
}
