/*
 * Binds the KYC-failure deposit layout: it writes five text views from fixed string ids and passes
 * a TransactionStatusItem to the included payment-detail binding. Changes are kept in the bit mask
 * dirtyFlags: 0x1 is a change reported by the included binding, 0x2 is a new item and 0x4 is a
 * full invalidation. Setters and change callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the mask and updates only what the set bits cover. The
 * included binding follows this one because it receives the item, the lifecycle owner,
 * invalidation and a run of its own pending work at the end of each pass.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

public class LayoutDepositSuccessKycFailureBindingImpl extends LayoutDepositSuccessKycFailureBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The view at index 1 holds an include of layout_deposit_payment_detail, and the binding
        // for that include is stored at slot 7 of the array that mapBindings fills.
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"layout_deposit_payment_detail"},
            new int[] {7},
            new int[] {com.ralmetro.android.R.layout.layout_deposit_payment_detail});
        // These views have an id but no binding expression. Each id maps to its slot (8, 9 or 10)
        // in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralmetro.android.R.id.verify_button, 8);
        sViewsWithIds.put(com.ralmetro.android.R.id.close_button, 9);
        sViewsWithIds.put(com.ralmetro.android.R.id.support_button, 10);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Together with rootLayout, these are slots 0 to 4. Slots 2 to 4 receive text in
     * executeBindings.
     */
    private final android.widget.LinearLayout paymentDetailContainer;
    private final android.widget.TextView titleView;
    private final android.widget.TextView descriptionView;
    private final android.widget.TextView actionView;
    /**
     * The field starts with every bit set, but the constructor's call to invalidateAll replaces it
     * with 0x4 before any pass runs.
     */
    private long dirtyFlags = -1L;

    public LayoutDepositSuccessKycFailureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns 11 slots, 0 to 10, which the
        // private constructor reads by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutDepositSuccessKycFailureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the included binding, so
        // onFieldChange handles only id 0.
        super(bindingComponent, root, 1
            , (com.ralmetro.android.databinding.LayoutDepositPaymentDetailBinding) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]);
        // Without this registration, changes inside the included binding would never reach
        // onFieldChange.
        setContainedBinding(this.paymentDetail);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.paymentDetailContainer = (android.widget.LinearLayout) bindings[1];
        this.paymentDetailContainer.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.actionView = (android.widget.TextView) bindings[4];
        this.actionView.setTag(null);
        // statusView and detailView are inherited fields that the superclass constructor sets from
        // the arguments above.
        this.statusView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4, so the first pass writes every text and passes the item even if
        // setItem is never called.
        invalidateAll();
    }

    /**
     * The own mask is checked under the lock. The included binding is checked afterwards, so work
     * pending only in the child still counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.paymentDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The mask is replaced rather than ORed, because 0x4 alone passes both tests in
            // executeBindings (0x4 and 0x6).
            dirtyFlags = 0x4L;
        }
        this.paymentDetail.invalidateAll();
        requestRebind();
    }
    
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0 is observed. Any other id returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onPaymentDetailChanged((com.ralmetro.android.databinding.LayoutDepositPaymentDetailBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onPaymentDetailChanged(com.ralmetro.android.databinding.LayoutDepositPaymentDetailBinding ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included layout observes with the same lifecycle as this
        // one.
        this.paymentDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the next pass hand the item to the included binding but leaves the
            // fixed texts untouched.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem item = this.mItem;

        int bindkyc_failure_action;
        int bindkyc_failure_status;
        int bindkyc_failure_description;
        int bindkyc_failure_title;
        int bindkyc_failure_detail;
        if ((dirtyFlags & 0x4L) != 0) {
            bindkyc_failure_description = com.ralmetro.android.R.string.deposit_kyc_failure_description;
            bindkyc_failure_action = com.ralmetro.android.R.string.deposit_kyc_failure_action;
            bindkyc_failure_detail = com.ralmetro.android.R.string.deposit_kyc_failure_detail;
            bindkyc_failure_status = com.ralmetro.android.R.string.deposit_kyc_failure_status;
            bindkyc_failure_title = com.ralmetro.android.R.string.deposit_kyc_title;
        } else {
            bindkyc_failure_status = 0;
            bindkyc_failure_action = 0;
            bindkyc_failure_detail = 0;
            bindkyc_failure_description = 0;
            bindkyc_failure_title = 0;
        }
        // The 0x6 test covers a new item or a full invalidation. For example, after setItem alone
        // the mask is 0x2: 0x2 & 0x6 is 2, so the item is passed, and 0x2 & 0x4 is 0, so the texts
        // stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.paymentDetail.setItem(item);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.titleView, bindkyc_failure_title, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.descriptionView, bindkyc_failure_description, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.actionView, bindkyc_failure_action, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.statusView, bindkyc_failure_status, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.detailView, bindkyc_failure_detail, null, null, null, null);
        }
        // Runs the included binding's pending work now, so the item passed above shows in this
        // same pass. A mask of only 0x1 reaches this line and does nothing else.
        ViewDataBinding.executeBindingsOn(this.paymentDetail);
    }
    /* flag mapping
        flag 0 (0x1L): paymentDetail
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
