/*
 * Binds the transfer receipt screen: fixed texts on a full pass, the payment model handed to an
 * included title layout, and the amount text enabled from the verification model's ready flag.
 * Dirty bits are 0x1 for the ready observable, 0x2 the verification model, 0x8 the payment model
 * and 0x10 a full invalidation. Setters and the observable listener set bits, and executeBindings
 * snapshots and clears them, then updates only the views whose masks match. The included title
 * binding follows this binding's lifecycle owner, invalidation and pending state, and is executed
 * last in each pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.documents.NewBaseVerificationViewModel;
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel;

public class FragmentUploadTransferReceiptBindingImpl extends FragmentUploadTransferReceiptBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LayoutPaymentTitleBinding mboundView4;
    private final LinearLayout rootLayout;
    private final TextView mboundView1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The included title layout sits under the root at slot 0 and its binding lands at slot 4;
        // the RecyclerView is found by id at slot 5.
        sIncludes.setIncludes(
                0,
                new String[]{"layout_payment_title"},
                new int[]{4},
                new int[]{R.layout.Ab});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Zs, 5);
    }

    public FragmentUploadTransferReceiptBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentUploadTransferReceiptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is slot 0, which holds the ready-state observable. Slot 5
        // supplies the RecyclerView, slot 3 the amount text and slot 2 the payer-bank note.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        mboundView4 = (LayoutPaymentTitleBinding) bindings[4];
        setContainedBinding(mboundView4);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        this.tvBaseAmount.setTag(null);
        this.tvBaseNotePayerBank.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A BR._all change in the ready observable sets 0x1, so the amount text's enabled state is
     * rebound; other property ids return false.
     */
    private boolean onChangeBoolean(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBoolean((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.verificationViewModel == variableId) {
            setVerificationViewModel((NewBaseVerificationViewModel) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.viewModel == variableId) {
            setPaymentViewModel((BasePaymentCommonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVerificationViewModel(NewBaseVerificationViewModel ViewModel) {
        this.mVerificationViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.verificationViewModel);
        super.requestRebind();
    }

    @Override
    public void setPaymentViewModel(BasePaymentCommonViewModel ViewModel) {
        this.mPaymentViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Stores the title without setting a dirty bit or requesting a rebind, and executeBindings
     * does not read it.
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen under the lock, so a change arriving during the pass
            // triggers another pass instead of being cleared.
            mDirtyFlags = 0;
        }
        NewBaseVerificationViewModel verificationViewModel = mVerificationViewModel;
        // A null model or null observable leaves the ready value false, which disables the amount
        // text.
        ObservableBoolean verificationViewModelReadyState = null;
        boolean verificationViewModelReadyStateGet = false;
        BasePaymentCommonViewModel paymentViewModel = mPaymentViewModel;

        // The static texts are bound only on a full invalidation.
        long tmp1 = dirtyFlags & 0x10L;

        int tmp2;
        int tmp4;
        int tmp5;
        // The three resource ids are set only on a full pass and stay 0 otherwise, when the text
        // calls are skipped.
        if (tmp1 != 0L) {
            tmp2 = R.string.cg0;
            tmp4 = R.string.ze;
            tmp5 = R.string.bg0;
        } else {
            tmp4 = 0;
            tmp5 = 0;
            tmp2 = 0;
        }

        // 0x13 covers a full pass, a new verification model or a ready-state change.
        if ((dirtyFlags & 0x13L) != 0) {
            if (verificationViewModel != null) {
                // read verificationViewModel.readyState
                verificationViewModelReadyState = verificationViewModel.getReadyState();
            }
            // Registering on every entry keeps slot 0 on the current model's observable, or clears
            // it when the model is null.
            updateRegistration(0, verificationViewModelReadyState);

            if (verificationViewModelReadyState != null) {
                // read verificationViewModel.readyState.get()
                verificationViewModelReadyStateGet = verificationViewModelReadyState.get();
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView4.setViewModel(paymentViewModel);
        }
        if (tmp1 != 0) {
            BindingAdapterKt.setTextResource(this.mboundView1, tmp2, null, null, null, null);
            BindingAdapterKt.setTextResource(this.tvBaseAmount, tmp4, null, null, null, null);
            BindingAdapterKt.setTextResource(this.tvBaseNotePayerBank, tmp5, null, null, null, null);
        }
        // For example, readyState becoming true sets only 0x1, which passes this mask and enables
        // the amount text; becoming false disables it.
        if ((dirtyFlags & 0x13L) != 0) {
            this.tvBaseAmount.setEnabled(verificationViewModelReadyStateGet);
        }
        // Runs after the title layout received its model above, so it binds with this pass's
        // value.
        ViewDataBinding.executeBindingsOn(mboundView4);
    }
}
