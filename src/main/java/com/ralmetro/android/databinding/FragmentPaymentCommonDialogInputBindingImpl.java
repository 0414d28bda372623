/*
 * Binds an input row layout with a value text, a label text and an icon. It keeps a view model
 * reference but pushes nothing into the views, because executeBindings only clears the dirty bits.
 * invalidateAll sets bit 2, so hasPendingBindings stays true until the first binding pass runs.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public class FragmentPaymentCommonDialogInputBindingImpl extends FragmentPaymentCommonDialogInputBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // No include tags, so no child bindings are created.
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 1 to 3 hold views looked up by id and slot 0 is the root, making four slots in
        // all.
        sparseIntArray.put(R.id.input_value, 1);
        viewIdMap.put(R.id.input_label, 2);
        viewIdMap.put(R.id.input_icon, 3);
    }

    public FragmentPaymentCommonDialogInputBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    private FragmentPaymentCommonDialogInputBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are passed in the order icon, label, value to match the super constructor, not in
        // slot order.
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[3], (TextView) objArr[2], (TextView) objArr[1]);
        // All bits stay set until invalidateAll narrows them to 2.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // Clears the binding marker on the root that mapBindings used to find it.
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
        // Only BR.viewModel is accepted, and a value of another type fails the cast.
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((PaymentCommonDialogViewModel) obj);
        return true;
    }

    public void setViewModel(PaymentCommonDialogViewModel paymentCommonDialogViewModel) {
        // Stores the reference only: it sets no dirty bit and requests no rebind, and
        // executeBindings does not read it.
        this.viewModel = paymentCommonDialogViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the whole pass, so the views keep whatever the layout inflated.
            this.dirtyFlags = 0;
        }
    }
}
