/*
 * Keeps a payment-method row in step with the view model's selected-method LiveData.
 * executeBindings fetches getSelectedMethod, registers it as observable slot 0, and reads its
 * current value. When that LiveData changes, onFieldChange routes to onChangeItem, which sets bit
 * 0 so the next pass rereads the item. Setting the view model sets bit 1 and invalidateAll sets
 * bit 2. Any of the three bits reruns the visibility pass, while the subtitle string is only set
 * on a full rebind.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel;
import ua.ralnorex.cosmos.ui.payment.entity.MethodItem;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

/**
 * Shows the selected payment method from the view model. Icon and subtitle visibility follow the
 * current MethodItem, and the subtitle text is fixed. A click on the row goes to onSelectPayment.
 */
public class LayoutPaymentProviderBindingImpl extends LayoutPaymentProviderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by id. Slots 0 to 2 come from layout tags, which the constructor
        // clears.
        sViewsWithIds.put(R.id.selectedIcon, 3);
        sViewsWithIds.put(R.id.titleText, 4);
    }

    // state: bit 0 - selected method data changed, bit 1 - view model changed, bit 2 - full rebind
    private long mDirtyFlags = -1L;

    public LayoutPaymentProviderBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutPaymentProviderBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                             @NonNull View root, @Nullable Object[] bindings) {
        // Local field count 1 reserves the single LiveData slot used by
        // updateLiveDataRegistration(0, ...). bindings[0] is the root, so rootLayout spans the
        // whole row.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // A tap on the row asks the model for the payment provider picker.
        this.rootLayout.setOnClickListener(v -> { if (viewModel != null) viewModel.onSelectPayment(); });
        // data binding
        invalidateAll();
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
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
            // 4 alone passes both the 7 and 4 masks, so the first pass applies visibility and
            // subtitle text.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("SpellCheckingInspection")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BasePaymentViewModel) variable);
            return true;
        }
        return false;
    }

    //region - Fields
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int fieldId,
                                   @Nullable Object field,
                                   int fieldValue) {
        // Slot 0 is the selected-method LiveData; any other id is ignored.
        switch (fieldId) {
            case 0: {
                return onChangeItem((LiveData<MethodItem>) field, fieldValue);
            }
        }
        return false;
    }
    //endregion - Fields

    //region - Variables
    @Override
    public void setViewModel(@Nullable BasePaymentViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            // Bit 1 reruns the visibility pass under mask 7, but not the fixed subtitle text under
            // mask 4.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    //endregion - Variables

    @Override
    @SuppressWarnings("SpellCheckingInspection")
    protected void executeBindings() {
        long mDirtyFlagsLocal;
        synchronized (this) {
            mDirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int subtitleTextChangePaymentProviderTitleRes = 0;
        // model
        BasePaymentViewModel vm = viewModel;
        // payment method item
        LiveData<MethodItem> selectedMethodData = null;
        MethodItem paymentProviderData = null;
        boolean enableRevocationOfConfirmation = false;
        boolean recommended = false;


        // Mask 7 is any of the three bits. A data change, a new model or a full rebind all refetch
        // and re-register the LiveData.
        if ((mDirtyFlagsLocal & 7L) != 0L) {
            if (vm != null) {
                selectedMethodData = vm.getSelectedMethod();
            }

            // Registering on each pass moves observation to the current model's LiveData. With a
            // null model, null is passed, which stops observing the previous one.
            updateLiveDataRegistration(0, selectedMethodData);


            if (selectedMethodData != null) {
                paymentProviderData = (MethodItem) selectedMethodData.getValue();
            }


            // With no model, no LiveData or no value, both flags stay false. Example: an item with
            // isIconVisible true and isSubtitleVisible false passes true for iconView and false
            // for subtitleText.
            if (paymentProviderData != null) {
                enableRevocationOfConfirmation = paymentProviderData.isIconVisible();
                recommended = paymentProviderData.isSubtitleVisible();
            }
        }

        if ((mDirtyFlagsLocal & 4L) != 0L) {
            subtitleTextChangePaymentProviderTitleRes = R.string.change_payment_provider_title;
        }


        if ((mDirtyFlagsLocal & 7L) != 0L) {
            BindingAdapterKt.setVisible(iconView, enableRevocationOfConfirmation);
            BindingAdapterKt.setVisible(subtitleText, recommended);
        }

        if ((mDirtyFlagsLocal & 4L) != 0L) {
            // Visibility follows the item, but the text is fixed. A data change alone (flags 1)
            // gives 1 & 4 = 0, so only visibility updates.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextRes(subtitleText, subtitleTextChangePaymentProviderTitleRes, null, null, null, null);
        }
    }

    private boolean onChangeItem(LiveData<MethodItem> item, int fieldId) {
        // Only BR._all marks the item dirty. Returning true lets the base class request the
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
