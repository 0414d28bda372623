/*
 * Links the pending-deposit layout to four included child layouts and forwards one transaction
 * status item to all of them. mapBindings fills slots 1 to 4 with the child bindings described in
 * includedLayouts, and the constructor registers each one as contained. dirtyFlags uses 1, 2, 4
 * and 8 for whole-child changes, 16 for a new transactionStatus and 64 for invalidateAll.
 * executeBindings pushes the item only when 16 or 64 is set, then runs every child's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each cover this binding and
 * all four children.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem;
import ua.ralnorex.cosmos.ui.payment.result.PaymentResultViewModel;

public class FragmentDepositPendingBindingImpl
        extends FragmentDepositPendingBinding {
    /**
     * The count 5 matches the slot array built by mapBindings below.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);

    private static final SparseIntArray viewIdMap;

    static {
        // The include entries belong to the view in slot 0. The three arrays line up by position,
        // so the second name goes to slot 2 with R.layout.ib; an entry out of step breaks the cast
        // in the constructor.
        includedLayouts.setIncludes(
                0,
                new String[]{
                        "layout_deposit_pending_kyc_success",
                        "layout_deposit_success_kyc_failure",
                        "layout_deposit_success_kyc_pending",
                        "layout_deposit_success_kyc_empty",
                },
                new int[]{
                        1,
                        2,
                        3,
                        4,
                },
                new int[]{
                        R.layout.gb,
                        R.layout.ib,
                        R.layout.jb,
                        R.layout.hb
                }
        );

        // No views are looked up by id; every slot is either the root or an included layout.
        viewIdMap = null;
    }

    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public FragmentDepositPendingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        5,
                        includedLayouts,
                        viewIdMap
                ));
    }

    private FragmentDepositPendingBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] parts) {
        // localFieldCount 4 reserves observer slots 0 to 3, the ids that onFieldChange dispatches
        // on.
        super(
                bindingComponent,
                root,
                4,
                (LayoutDepositSuccessKycEmptyBinding) parts[4],
                (LayoutDepositSuccessKycFailureBinding) parts[2],
                (LayoutDepositSuccessKycPendingBinding) parts[3],
                (LayoutDepositPendingKycSuccessBinding) parts[1]
        );

        // Registering each child as contained routes the child's rebind requests through this
        // binding.
        setContainedBinding(this.kycEmptyBinding);

        setContainedBinding(this.kycFailureBinding);

        setContainedBinding(this.kycPendingBinding);

        setContainedBinding(this.pendingKycSuccessBinding);

        rootLayout = (LinearLayout) parts[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }

        }

        // Children are checked only when this binding's own flags are zero; the first child with
        // pending work ends the search.
        if (pendingKycSuccessBinding.hasPendingBindings()) {
            return true;
        }

        if (kycFailureBinding.hasPendingBindings()) {
            return true;
        }

        if (kycPendingBinding.hasPendingBindings()) {
            return true;
        }

        if (kycEmptyBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the invalidate-all bit; together with 16 it forms the 0x50 mask in
            // executeBindings.
            dirtyFlags = 64;
        }

        pendingKycSuccessBinding.invalidateAll();

        kycFailureBinding.invalidateAll();

        kycPendingBinding.invalidateAll();

        kycEmptyBinding.invalidateAll();

        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to kycPendingBinding, 1 to pendingKycSuccessBinding, 2 to kycEmptyBinding
        // and 3 to kycFailureBinding; any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onKycPendingChanged(
                        (LayoutDepositSuccessKycPendingBinding) object,
                        fieldId
                );
            }
            case 2: {
                return onKycEmptyChanged(
                        (LayoutDepositSuccessKycEmptyBinding) object,
                        fieldId
                );
            }
            case 1: {
                return onPendingKycSuccessChanged(
                        (LayoutDepositPendingKycSuccessBinding) object,
                        fieldId
                );
            }
            case 3: {
                return onKycFailureChanged(
                        (LayoutDepositSuccessKycFailureBinding) object,
                        fieldId
                );
            }
        }

        return false;
    }

    private boolean onPendingKycSuccessChanged(
            LayoutDepositPendingKycSuccessBinding object,
            int fieldId) {
        switch (fieldId) {
            // Only a change of the whole child (BR._all) marks bit 2 and returns true, which tells
            // the base class to request a rebind; any other field id returns false.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 2;
                }

                return true;
            }
        }

        return false;
    }

    private boolean onKycEmptyChanged(LayoutDepositSuccessKycEmptyBinding object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 4;
                }

                return true;
            }
        }

        return false;
    }

    private boolean onKycFailureChanged(LayoutDepositSuccessKycFailureBinding object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 8;
                }

                return true;
            }
        }

        return false;
    }

    private boolean onKycPendingChanged(LayoutDepositSuccessKycPendingBinding object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        pendingKycSuccessBinding.setLifecycleOwner(lifecycleOwner);

        kycFailureBinding.setLifecycleOwner(lifecycleOwner);

        kycPendingBinding.setLifecycleOwner(lifecycleOwner);

        kycEmptyBinding.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.transactionStatus == variableId) {
            setTransactionStatus((TransactionStatusItem) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PaymentResultViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setTransactionStatus(TransactionStatusItem transactionStatus) {
        // The field is written before the lock is taken. Bit 16 then marks it dirty, listeners of
        // BR.transactionStatus are told, and a rebind is scheduled.
        this.transactionStatus = transactionStatus;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(BR.transactionStatus);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PaymentResultViewModel viewModel) {
        // Stores the reference without marking anything dirty, so no rebind follows.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TransactionStatusItem transactionStatus = this.transactionStatus;

        // 0x50 is 16 | 64. Example: after setTransactionStatus the flags are 16, and 16 & 0x50 =
        // 16, so all children get the item. After only bit 2 from a child change, 2 & 0x50 = 0 and
        // the push is skipped.
        if ((dirtyFlags & 0x50) != 0) {
            kycEmptyBinding.setItem(transactionStatus);

            kycFailureBinding.setItem(transactionStatus);

            // This child takes the item through setStatusItem, while the other three use setItem.
            kycPendingBinding.setStatusItem(transactionStatus);

            pendingKycSuccessBinding.setItem(transactionStatus);

        }

        // Running each child's bindings here, after the item was pushed, lets the children show
        // the new item in the same pass.
        executeBindingsOn(this.pendingKycSuccessBinding);
        executeBindingsOn(this.kycFailureBinding);
        executeBindingsOn(this.kycPendingBinding);
        executeBindingsOn(this.kycEmptyBinding);
    }
}
