/*
 * Binds the KYC-pending deposit layout. Three text views get fixed strings, and the
 * TransactionStatusItem is forwarded to the included payment-detail binding. The mask dirtyFlags
 * uses bit 0x1 for a change in the included binding, 0x2 for a new item and 0x4 for a full
 * invalidation. Setters only set bits and request a rebind. executeBindings then applies the bits
 * and runs the included binding's own pending work.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

public class LayoutDepositSuccessKycPendingBindingImpl extends LayoutDepositSuccessKycPendingBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include of layout_deposit_payment_detail sits inside the view at index 1, and its
        // binding is stored in slot 5.
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"layout_deposit_payment_detail"},
            new int[] {5},
            new int[] {com.ralmetro.android.R.layout.layout_deposit_payment_detail});
        // These views have an id only and take slots 6 to 9. Nothing in executeBindings touches
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralmetro.android.R.id.hidden_view, 6);
        sViewsWithIds.put(com.ralmetro.android.R.id.done_button, 7);
        sViewsWithIds.put(com.ralmetro.android.R.id.verify_now_button, 8);
        sViewsWithIds.put(com.ralmetro.android.R.id.retry_button, 9);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Together with rootLayout, these fill slots 0 to 2. Only titleView receives text.
     */
    private final android.widget.LinearLayout containerLayout;
    private final android.widget.TextView titleView;
    /**
     * The constructor's invalidateAll replaces this initial value with 0x4 before the first pass.
     */
    private long dirtyFlags = -1L;

    public LayoutDepositSuccessKycPendingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 10 slots, 0 to 9, and the private constructor reads them by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutDepositSuccessKycPendingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included binding in slot 0.
        super(bindingComponent, root, 1
            , (com.ralmetro.android.databinding.LayoutDepositPaymentDetailBinding) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]);
        // This registration makes changes in the included binding arrive through onFieldChange as
        // local field 0.
        setContainedBinding(this.paymentDetailBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        // subtitleView and actionView are inherited fields, set from slots 4 and 3 by the super
        // call.
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // The mask becomes 0x4, so the first pass writes all three texts and passes the item, even
        // if that item is still null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.paymentDetailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone satisfies both tests in executeBindings, so the mask is replaced instead
            // of ORed.
            dirtyFlags = 0x4L;
        }
        this.paymentDetailBinding.invalidateAll();
        requestRebind();
    }
    
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Other ids return false and schedule nothing.
                return onPaymentDetailBindingChanged((com.ralmetro.android.databinding.LayoutDepositPaymentDetailBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onPaymentDetailBindingChanged(com.ralmetro.android.databinding.LayoutDepositPaymentDetailBinding ViewModel, int fieldId) {
        // Only BR._all sets 0x1. That bit alone only leads to running the child's pending work.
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
        // Keeps the included layout on the same lifecycle owner as this one.
        this.paymentDetailBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The variable id is BR.item even though the setter is named setStatusItem. Any other id
        // returns false.
        if (BR.item == variableId) {
            setStatusItem((ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatusItem(ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem StatusItem) {
        this.statusItem = StatusItem;
        synchronized(this) {
            // Bit 0x2 passes the item on in the next pass without rewriting the fixed texts.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Changes made during the pass set new bits for a later pass instead of being cleared
        // here.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem statusItem = this.statusItem;

        int bindpending_subtitle;
        int bindpending_title;
        int bindpending_action;
        // The string ids are read only on full invalidation. The zeros in the else branch are
        // never used, because the same test guards the writes.
        if ((dirtyFlags & 0x4L) != 0) {
            bindpending_subtitle = com.ralmetro.android.R.string.deposit_status_note;
            bindpending_title = com.ralmetro.android.R.string.deposit_kyc_title;
            bindpending_action = com.ralmetro.android.R.string.deposit_kyc_pending_action;
        } else {
            bindpending_subtitle = 0;
            bindpending_title = 0;
            bindpending_action = 0;
        }
        // 0x6 means a new item or a full invalidation. For example, a mask of 0x2 gives 0x2 & 0x6
        // = 2, so the item is forwarded, but 0x2 & 0x4 = 0, so the texts are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.paymentDetailBinding.setItem(statusItem);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.titleView, bindpending_title, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.subtitleView, bindpending_subtitle, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.actionView, bindpending_action, null, null, null, null);
        }
        // Applies the included binding's pending work, including the item set above, in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.paymentDetailBinding);
    }
    /* flag mapping
        flag 0 (0x1L): paymentDetailBinding
        flag 1 (0x2L): statusItem
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
