/*
 * Binds a pending-KYC deposit screen whose view at slot 1 includes the payment-detail layout. The
 * constructor maps 7 views and registers the included binding as local field 0. It then
 * invalidates both this binding and the child. setItem sets bit 0x2. executeBindings forwards the
 * item to the child when 0x2 or 0x4 is set, and applies three fixed string ids only when 0x4 is
 * set. It ends by running the child's own pending bindings. Lifecycle owner and pending-binding
 * queries are passed on to the child, so the pair acts as one unit.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class LayoutDepositPendingKycSuccessBindingImpl extends LayoutDepositPendingKycSuccessBinding  {

    @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view at slot 1, and its binding is placed in slot 5 of the
        // array that mapBindings returns.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"layout_deposit_payment_detail"},
            new int[] {5},
            new int[] {R.layout.layout_deposit_payment_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        // The close button has no binding expression, so it is found by id and put in slot 6,
        // which is the highest index and the reason the slot count is 7.
        sViewsWithIds.put(R.id.close_button, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutDepositPendingKycSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutDepositPendingKycSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the included paymentDetail binding,
        // which onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (com.ralmetro.android.databinding.LayoutDepositPaymentDetailBinding) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.statusView.setTag(null);
        // Registers the child as local field 0, so its change notifications reach onFieldChange
        // below.
        setContainedBinding(this.paymentDetail);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x4; because the item mask 0x6 contains 0x4, a full invalidation also pushes the
     * item to the child. The child is invalidated as well, so its resource ids are applied again
     * too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
            paymentDetail.invalidateAll();
        requestRebind();
    }

    /**
     * Also true when only the child has unconsumed bits, since executeBindings here is what runs
     * the child's pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            if (paymentDetail.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, which only passes the 0x6 mask, so a new item goes to the child without
     * re-applying this layout's fixed strings.
     */
    @Override
    public void setItem(@Nullable ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included binding shares this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        paymentDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangePaymentDetail((com.ralmetro.android.databinding.LayoutDepositPaymentDetailBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1 and returns true, which lets the base class
     * schedule a rebind. Any other field id, including BR.item, returns false.
     */
    private boolean onChangePaymentDetail(com.ralmetro.android.databinding.LayoutDepositPaymentDetailBinding PaymentDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: setItem leaves 0x2, so 0x2 & 0x4 is 0 and 0x2 & 0x6 is nonzero. Only
     * paymentDetail.setItem runs, followed by the child's pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView3TextRes = 0;
        ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem item = mItem;
        int mboundView2TextRes = 0;
        int statusViewTextRes = 0;

        if ((dirtyFlags & 0x4L) != 0) {
            mboundView3TextRes = R.string.deposit_pending_kyc_message;
            statusViewTextRes = R.string.deposit_pending_kyc_action;
            mboundView2TextRes = R.string.deposit_status_title;
        }
        // Passes the same item, null included, so the child reads exactly what this binding holds.
        if ((dirtyFlags & 0x6L) != 0) {

            this.paymentDetail.setItem(item);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapterKt.setDrawableStart(this.mboundView2, mboundView2TextRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.mboundView3, mboundView3TextRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.statusView, statusViewTextRes, null, null, null, null);
        }
        // Runs after the child's setItem above, so the child's new item is bound in this same pass
        // instead of waiting for the child's own scheduled rebind.
        executeBindingsOn(paymentDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentDetail
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
