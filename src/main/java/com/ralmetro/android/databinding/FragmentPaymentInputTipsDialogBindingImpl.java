/*
 * Binds a dialog layout that has an action button, two text views, an image and a progress bar.
 * The constructor maps six view slots, hands them to the base class, clears the tags of the views
 * it binds and marks all bindings dirty. On the next rebind, executeBindings takes and clears the
 * dirty flags under the lock and, when bit 0x2 is set, writes a localized string into the action
 * button. A view model can be stored, but no binding reads it, and storing it neither sets a dirty
 * bit nor requests a rebind.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentPaymentInputTipsDialogBindingImpl extends FragmentPaymentInputTipsDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slot in the bindings array; slots 0 and 1 are not listed
     * because they hold the root layout and the action button, whose tags the constructor clears
     * after mapping.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Hc, 2);
        sViewsWithIds.put(R.id.Fc, 3);
        sViewsWithIds.put(R.id.kc, 4);
        sViewsWithIds.put(R.id.qq, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPaymentInputTipsDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentInputTipsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            // Bit 0x2 is the only flag executeBindings tests, so this makes the next rebind set
            // the button text.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Falls back to 0 when bit 0x2 is clear, but that value is never used because the text is
        // only set inside the same check.
        int buttonTextId = (dirtyFlags & 0x2L) != 0 ? R.string.qb0 : 0;

        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setLocalizedTextWithArgs(this.actionButton, buttonTextId, null, null, null, null);
        }
    }
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
