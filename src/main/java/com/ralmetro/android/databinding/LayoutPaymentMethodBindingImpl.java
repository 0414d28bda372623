/*
 * Binds one payment method row to a BasePaymentViewModel. Setting the model sets bit 0x2.
 * executeBindings then fetches the model's account info LiveData and registers it in observable
 * slot 0, so later changes set bit 0x1. It copies the amount, name and limit of the LiveData's
 * current MethodItemType value into three text views. The label text is set from a resource only
 * on a full rebind.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel;
import ua.ralnorex.cosmos.ui.payment.entity.MethodItemType;

public class LayoutPaymentMethodBindingImpl extends LayoutPaymentMethodBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        sIncludes = null;
        VIEW_ID_MAP = new SparseIntArray();
        // Views found by id take slots 5 to 8. Slots 0 to 4 are the tagged container, label,
        // status, amount and subtitle views.
        VIEW_ID_MAP.put(R.id.payment_method_root, 5);
        VIEW_ID_MAP.put(R.id.payment_method_arrow, 6);
        VIEW_ID_MAP.put(R.id.payment_method_title, 7);
        VIEW_ID_MAP.put(R.id.payment_method_icon, 8);
    }
    @NonNull
    private final LinearLayout containerLayout;
    // 0x1: account info data, 0x2: model, 0x4: full rebind
    private long mDirtyFlags;
    @NonNull
    private final TextView labelView;
    public LayoutPaymentMethodBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, VIEW_ID_MAP));
    }
    private LayoutPaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // 1 reserves the observable slot for the account info LiveData. The title view comes from
        // id-mapped slot 7, and executeBindings never writes to it.
        super(bindingComponent, root, 1
                , (ImageView) bindings[8]
                , (AppCompatImageView) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1;
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.subtitleView.setTag(null);
        this.amountView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass writes the label and any account values already available.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks used in executeBindings, 0x4 and 0x7, so it triggers
            // every update.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model id is accepted. Any other id returns false.
        if (BR.model == variableId) {
            this.setModel((BasePaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setModel(@Nullable BasePaymentViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x2 makes the next pass fetch the account info LiveData again, possibly from a
            // different model.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                // Slot 0 holds the account info LiveData that executeBindings registers.
                return onChangeModelData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelData(LiveData modelData, int fieldId) {
        // LiveData updates are reported with BR._all, so each update sets bit 0x1 and returns true
        // to request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshots and clears the flags under the lock, so bits set during the pass survive
            // for the next one.
            this.mDirtyFlags = 0;
        }
        BasePaymentViewModel model = this.model;
        String accountInfoGetValueName = null;
        String accountInfoGetValueLimit = null;
        String accountInfoGetValueAmount = null;
        int androidxDatabindingViewDataBindingSafeUnboxLabelAccountPLabel = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData accountInfo = null;
            if (model != null) {
                // The LiveData is fetched from the model on every pass that updates these views.
                accountInfo = model.getAccountInfo();
            }
            // Registering during the pass keeps slot 0 pointed at the current model's LiveData. A
            // null model or null LiveData unregisters the slot, so swapping models stops updates
            // from the old one.
            this.updateLiveDataRegistration(0, accountInfo);
            MethodItemType accountInfoGetValue = null;
            if (accountInfo != null) {
                accountInfoGetValue = (MethodItemType) accountInfo.getValue();
            }
            // With no model, no LiveData or a null value, all three strings stay null and the
            // three text views are cleared.
            if (accountInfoGetValue != null) {
                accountInfoGetValueAmount = accountInfoGetValue.getAmount();
                accountInfoGetValueName = accountInfoGetValue.getName();
                accountInfoGetValueLimit = accountInfoGetValue.getLimit();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The label resource id is resolved only on a full rebind.
            androidxDatabindingViewDataBindingSafeUnboxLabelAccountPLabel = R.string.payment_method_label;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterKt.setLocalizedTextWithArgs(this.labelView, androidxDatabindingViewDataBindingSafeUnboxLabelAccountPLabel, null, null, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The limit goes to subtitleView, the amount to amountView and the name to statusView.
            TextViewBindingAdapter.setText(this.subtitleView, accountInfoGetValueLimit);
            TextViewBindingAdapter.setText(this.amountView, accountInfoGetValueAmount);
            TextViewBindingAdapter.setText(this.statusView, accountInfoGetValueName);
        }
    }
}
