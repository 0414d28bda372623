/*
 * Binds a two-text input row, a label slot and a value slot, and keeps a view model reference
 * without binding anything from it. The dirty bitmask goes through the usual set, request and
 * clear cycle, but executeBindings only zeroes it.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public class FragmentPaymentCommonDialogInputNameBindingImpl extends FragmentPaymentCommonDialogInputNameBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        // No include tags; slots 1 and 2 are found by id, with slot 0 the root, for three slots in
        // all.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.input_value, 1);
        viewIdMap.put(R.id.input_label, 2);
    }

    public FragmentPaymentCommonDialogInputNameBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIdMap));
    }

    private FragmentPaymentCommonDialogInputNameBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2, found by the label id, becomes titleText, and slot 1 becomes valueText.
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[1]);
        // All bits stay set until invalidateAll narrows them to 2, keeping hasPendingBindings true
        // until the first pass.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // Clears the marker mapBindings used to find the root.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Rejects other ids; a non-PaymentCommonDialogViewModel value for BR.viewModel throws at
        // the cast.
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((PaymentCommonDialogViewModel) obj);
        return true;
    }

    public void setViewModel(PaymentCommonDialogViewModel paymentCommonDialogViewModel) {
        // Only the field is written, with no dirty bit or rebind, since no binding step reads it.
        this.viewModel = paymentCommonDialogViewModel;
    }

    @Override
    protected void executeBindings() {
        // The pass consists only of clearing the bits.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
