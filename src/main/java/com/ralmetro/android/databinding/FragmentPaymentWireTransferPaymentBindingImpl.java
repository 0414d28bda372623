/*
 * Binds the wire-transfer payment screen to a WireTransferViewModel. It holds eight included
 * layout bindings and pushes the view model into six of them, and it drives the progress bar and
 * the loading button from two LiveData values. All state lives in the mDirtyFlags bit set, guarded
 * by synchronized(this). Setters and change callbacks only set bits and request a rebind;
 * executeBindings later takes and clears the bits, recomputes only the values whose masks match,
 * then runs every include. Bit 2048 means a full rebind, 1024 a new view model, 2 and 64 the
 * showProgress and submitDisabled LiveData, and the other low bits the includes.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.ralnorex.cosmos.ui.payment.wiretransfer.WireTransferViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentPaymentWireTransferPaymentBindingImpl extends FragmentPaymentWireTransferPaymentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view from slot 0 of the bindings array.
     */
    private final ConstraintLayout mboundView0;
    /**
     * View in slot 1, the host of the title, bottom and loading-button includes.
     */
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set, but the constructor's final invalidateAll replaces it with 2048
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized 14, one entry per slot of the array that mapBindings fills; it must agree with the
        // 14 passed in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The includes inside view 1 land in slots 4, 10 and 11, in the same order as their layout
        // names and resource ids.
        sIncludes.setIncludes(1, new String[]{"layout_payment_title", "layout_deposit_bottom", "layout_loading_button"}, new int[]{4, 10, 11}, new int[]{R.layout.Ab, R.layout.cb, R.layout.sb});
        // The includes inside view 2 fill slots 5 to 9, which are the slots the private
        // constructor casts to the method, provider, amount, coupon and kyc bindings.
        sIncludes.setIncludes(2, new String[]{"layout_payment_method", "layout_payment_provider", "layout_deposit_amount", "layout_deposit_coupon", "layout_deposit_kyc"}, new int[]{5, 6, 7, 8, 9}, new int[]{R.layout.xb, R.layout.zb, R.layout.bb, R.layout.db, R.layout.eb});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id: the scroll view goes to slot 12 and the plain View to slot 13,
        // matching the casts below.
        sViewsWithIds.put(R.id.om, 12);
        sViewsWithIds.put(R.id.Pk, 13);
    }

    public FragmentPaymentWireTransferPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills the 14-slot array from the include table, the
        // id table and the layout's binding tags; the private constructor then reads fixed indexes
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentPaymentWireTransferPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local slots, 0 to 9, that onFieldChange dispatches on.
        // Each cast below must match the slot the tables assigned, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 10
                , (LinearLayout) bindings[2]
                , (LayoutDepositAmountBinding) bindings[7]
                , (LayoutDepositBottomBinding) bindings[10]
                , (LayoutDepositCouponBinding) bindings[8]
                , (LayoutDepositKycBinding) bindings[9]
                , (LayoutLoadingButtonBinding) bindings[11]
                , (LayoutPaymentMethodBinding) bindings[5]
                , (LayoutPaymentProviderBinding) bindings[6]
                , (LayoutPaymentTitleBinding) bindings[4]
                , (View) bindings[13]
                , (NestedScrollView) bindings[12]
                , (CosmosProgressBar) bindings[3]
        );
        // Views located through binding tags have those tags cleared now that they are held in the
        // array.
        this.containerLayout.setTag(null);
        // Marks this binding as the container of each include, so a rebind requested by a child is
        // forwarded here and runs inside this binding's pass.
        setContainedBinding(this.depositAmountLayout);
        setContainedBinding(this.depositBottomLayout);
        setContainedBinding(this.depositCouponLayout);
        setContainedBinding(this.depositKycLayout);
        setContainedBinding(this.loadingButtonLayout);
        setContainedBinding(this.paymentMethodLayout);
        setContainedBinding(this.paymentProviderLayout);
        setContainedBinding(this.paymentTitleLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches all eight includes and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so any set bit means a pass is due.
        // Failing that, an include with pending work also counts; includes are checked in
        // declaration order, stopping at the first hit.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.paymentTitleLayout.hasPendingBindings()) {
            return true;
        }
        if (this.paymentMethodLayout.hasPendingBindings()) {
            return true;
        }
        if (this.paymentProviderLayout.hasPendingBindings()) {
            return true;
        }
        if (this.depositAmountLayout.hasPendingBindings()) {
            return true;
        }
        if (this.depositCouponLayout.hasPendingBindings()) {
            return true;
        }
        if (this.depositKycLayout.hasPendingBindings()) {
            return true;
        }
        if (this.depositBottomLayout.hasPendingBindings()) {
            return true;
        }
        if (this.loadingButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x800 marks a full rebind
        synchronized (this) {
            // Assigns rather than ORs. 2048 is part of every mask that executeBindings tests, so
            // one full pass recomputes everything the dropped bits would have covered.
            this.mDirtyFlags = 2048L;
        }
        // Each include is invalidated as well, so its own views are rebuilt when executeBindingsOn
        // runs it in the same pass.
        this.paymentTitleLayout.invalidateAll();
        this.paymentMethodLayout.invalidateAll();
        this.paymentProviderLayout.invalidateAll();
        this.depositAmountLayout.invalidateAll();
        this.depositCouponLayout.invalidateAll();
        this.depositKycLayout.invalidateAll();
        this.depositBottomLayout.invalidateAll();
        this.loadingButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. Slots 1 and 6 are the showProgress and
        // submitDisabled LiveData registered in executeBindings, and the rest are includes. An
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeDepositKycBinding((LayoutDepositKycBinding) object, fieldId);
            case 1:
                return onChangeCosmosLiveData((CosmosLiveData) object, fieldId);
            case 2:
                return onChangePaymentTitleBinding((LayoutPaymentTitleBinding) object, fieldId);
            case 3:
                return onChangeDepositBottomBinding((LayoutDepositBottomBinding) object, fieldId);
            case 4:
                return onChangePaymentMethodBinding((LayoutPaymentMethodBinding) object, fieldId);
            case 5:
                return onChangeDepositCouponBinding((LayoutDepositCouponBinding) object, fieldId);
            case 6:
                return onChangeLiveData((LiveData) object, fieldId);
            case 7:
                return onChangePaymentProviderBinding((LayoutPaymentProviderBinding) object, fieldId);
            case 8:
                return onChangeDepositAmountBinding((LayoutDepositAmountBinding) object, fieldId);
            case 9:
                return onChangeLoadingButtonBinding((LayoutLoadingButtonBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner is handed to each include, so the LiveData they observe follows the same
        // lifecycle as this binding's two LiveData slots.
        super.setLifecycleOwner(lifecycleOwner);
        this.paymentTitleLayout.setLifecycleOwner(lifecycleOwner);
        this.paymentMethodLayout.setLifecycleOwner(lifecycleOwner);
        this.paymentProviderLayout.setLifecycleOwner(lifecycleOwner);
        this.depositAmountLayout.setLifecycleOwner(lifecycleOwner);
        this.depositCouponLayout.setLifecycleOwner(lifecycleOwner);
        this.depositKycLayout.setLifecycleOwner(lifecycleOwner);
        this.depositBottomLayout.setLifecycleOwner(lifecycleOwner);
        this.loadingButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted, and any other id returns false to signal it was not
        // handled. A value of another type throws ClassCastException.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((WireTransferViewModel) variable);
        return true;
    }

    public void setViewModel(WireTransferViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1024 is contained in masks 3072, 3074 and 3136. A new model therefore re-reads
            // both LiveData values and is pushed to the six includes: for example, 3074 & 1024 =
            // 1024, which is nonzero.
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so bits set by a change that arrives
            // during the pass stay in place for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults are only written to views when the matching mask test below passes, so a
        // partial pass never pushes them.
        int LoadingButtonLayoutLabelResAttrV = 0;
        int LoadingButtonLayoutTextResStringTc = 0;
        int LoadingButtonLayoutBackgroundResAttrC0 = 0;
        int LoadingButtonLayoutIconResDrawableF0 = 0;
        boolean LoadingButtonLayoutEnabled = false;
        boolean progressBarVisible = false;
        WireTransferViewModel viewModel = this.viewModel;
        // The loading button's resource ids are constants, so they are loaded only on a full
        // rebind.
        if ((dirtyFlags & 2048L) != 0L) {
            LoadingButtonLayoutTextResStringTc = R.string.Tc;
            LoadingButtonLayoutLabelResAttrV = R.attr.v;
            LoadingButtonLayoutBackgroundResAttrC0 = R.attr.c0;
            LoadingButtonLayoutIconResDrawableF0 = R.drawable.f0;
        }
        // 3138 is 2048|1024|64|2, the union of the two inner masks, so neither LiveData is touched
        // unless a full rebind, a new model or one of their own change bits is pending.
        if ((dirtyFlags & 3138L) != 0L) {
            if ((dirtyFlags & 3074L) != 0L) {
                LiveData viewModelShowProgress;
                if (viewModel != null) {
                    viewModelShowProgress = viewModel.getShowProgress();
                } else {
                    viewModelShowProgress = null;
                }
                // Moves the observer in slot 1 to the current LiveData, or drops it when that is
                // null. A later value change comes back through onFieldChange case 1 as bit 2.
                updateLiveDataRegistration(1, viewModelShowProgress);
                Boolean showProgress;
                if (viewModelShowProgress != null) {
                    showProgress = (Boolean) viewModelShowProgress.getValue();
                } else {
                    showProgress = null;
                }
                // safeUnbox turns a null model, a null LiveData or a null value into false, so the
                // progress bar stays hidden until TRUE arrives.
                progressBarVisible = safeUnbox(showProgress);
            }
            if ((dirtyFlags & 3136L) != 0L) {
                LiveData viewModelSubmitDisabled;
                if (viewModel != null) {
                    viewModelSubmitDisabled = viewModel.getSubmitDisabled();
                } else {
                    viewModelSubmitDisabled = null;
                }
                // Slot 6 is observed the same way, and its changes return as bit 64.
                updateLiveDataRegistration(6, viewModelSubmitDisabled);
                Boolean submitDisabled = null;
                if (viewModelSubmitDisabled != null) {
                    submitDisabled = (Boolean) viewModelSubmitDisabled.getValue();
                }
                // The value is inverted: a null or FALSE submitDisabled gives an enabled button,
                // and TRUE disables it.
                LoadingButtonLayoutEnabled = !safeUnbox(submitDisabled);
            }
        }
        // 3072 is 2048|1024, so the model reaches the includes on a full rebind or after
        // setViewModel, but not when only a LiveData changed. The method include takes it through
        // setModel.
        if ((dirtyFlags & 3072L) != 0L) {
            this.depositAmountLayout.setViewModel(viewModel);
            this.depositCouponLayout.setViewModel(viewModel);
            this.depositKycLayout.setViewModel(viewModel);
            this.paymentMethodLayout.setModel(viewModel);
            this.paymentProviderLayout.setViewModel(viewModel);
            this.paymentTitleLayout.setViewModel(viewModel);
        }
        // The block is guarded by the same test that loaded the ids above, so the zero defaults
        // are never pushed to the button.
        if ((dirtyFlags & 2048L) != 0L) {
            this.loadingButtonLayout.setIconRes(LoadingButtonLayoutIconResDrawableF0);
            this.loadingButtonLayout.setLabelRes(LoadingButtonLayoutLabelResAttrV);
            this.loadingButtonLayout.setBackgroundRes(LoadingButtonLayoutBackgroundResAttrC0);
            this.loadingButtonLayout.setTextRes(LoadingButtonLayoutTextResStringTc);
        }

        // The masks match the read blocks above, so a view is written only when its value was
        // recomputed; otherwise the false default would overwrite it.
        if ((dirtyFlags & 3136L) != 0L) {
            this.loadingButtonLayout.setEnabled(LoadingButtonLayoutEnabled);
        }
        if ((dirtyFlags & 3074L) != 0L) {
            BindingAdapterKt.setVisible(this.progressBar, progressBarVisible);
        }
        // Includes run after the model has been pushed into them, so they see the new model in
        // this same pass.
        executeBindingsOn(this.paymentTitleLayout);
        executeBindingsOn(this.paymentMethodLayout);
        executeBindingsOn(this.paymentProviderLayout);
        executeBindingsOn(this.depositAmountLayout);
        executeBindingsOn(this.depositCouponLayout);
        executeBindingsOn(this.depositKycLayout);
        executeBindingsOn(this.depositBottomLayout);
        executeBindingsOn(this.loadingButtonLayout);
    }

    /**
     * For an include, only BR._all counts as a change. Bit 1 is outside every mask in
     * executeBindings, so its only effect is to make hasPendingBindings true and let the next pass
     * run the includes.
     */
    private boolean onChangeDepositKycBinding(LayoutDepositKycBinding layoutDepositKycBinding, int localFieldId) {
        if (localFieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
        }
    }

    private boolean onChangeDepositBottomBinding(LayoutDepositBottomBinding layoutDepositBottomBinding, int localFieldId) {
        if (localFieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
            return true;
        }
    }

    private boolean onChangePaymentTitleBinding(LayoutPaymentTitleBinding layoutPaymentTitleBinding, int localFieldId) {
        if (localFieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
            return true;
        }
    }

    private boolean onChangeDepositCouponBinding(LayoutDepositCouponBinding layoutDepositCouponBinding, int localFieldId) {
        if (localFieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
            return true;
        }
    }

    /**
     * Bit 512 follows the same rule as the other include bits and reaches no mask.
     */
    private boolean onChangeLoadingButtonBinding(LayoutLoadingButtonBinding layoutLoadingButtonBinding, int localFieldId) {
        if (localFieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
            return true;
        }
    }

    private boolean onChangePaymentProviderBinding(LayoutPaymentProviderBinding layoutPaymentProviderBinding, int localFieldId) {
        if (localFieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
            return true;
        }
    }

    /**
     * Bit 64 is part of 3136 and 3138, so a new submitDisabled value is re-read and updates the
     * button's enabled state.
     */
    private boolean onChangeLiveData(LiveData liveData, int localFieldId) {
        if (localFieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
            return true;
        }
    }

    private boolean onChangePaymentMethodBinding(LayoutPaymentMethodBinding layoutPaymentMethodBinding, int localFieldId) {
        if (localFieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
            return true;
        }
    }

    /**
     * Bit 2 is part of 3074 and 3138, so a new showProgress value refreshes the progress bar's
     * visibility.
     */
    private boolean onChangeCosmosLiveData(CosmosLiveData cosmosLiveData, int localFieldId) {
        if (localFieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
            return true;
        }
    }

    private boolean onChangeDepositAmountBinding(LayoutDepositAmountBinding layoutDepositAmountBinding, int localFieldId) {
        if (localFieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
            return true;
        }
    }
}
