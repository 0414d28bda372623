/*
 * Binds the credit payment screen to a CreditViewModel: a layout that includes nine child layouts
 * with their own bindings, a progress bar and a loading button. The view model is handed down to
 * seven children. Two LiveData values drive the progress bar's visibility and the loading button's
 * enabled state, and fixed resources style the loading button on a full invalidation. Changes
 * arrive as dirty bits: local field id n sets bit 1 << n (bits 1 to 1024), 2048 means a new view
 * model, and 4096 means invalidate all. executeBindings tests masks of these bits and then runs
 * every child binding.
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
import ua.ralnorex.cosmos.ui.payment.credit.CreditViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentPaymentCreditPaymentBindingImpl extends FragmentPaymentCreditPaymentBinding {

    /**
     * Tells mapBindings which slots hold include tags and which layout each one inflates, so the
     * child bindings are created with the parent.
     */
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private final ConstraintLayout screenLayout;
    private long dirtyFlags;
    private final LinearLayout summaryLayout;
    private final CosmosProgressBar progressBar;

    static {
        // Sixteen slots, the same count passed to mapBindings.
        IncludedLayouts layouts = new IncludedLayouts(16);
        includedLayouts = layouts;
        // The first argument is the slot of the containing view: 0 is the screen root, 1 the
        // content layout, 2 the summary layout and 3 the inner constraint layout. The int arrays
        // give each include's slot and its layout.
        layouts.setIncludes(0, new String[]{"layout_payment_title"}, new int[]{5}, new int[]{R.layout.layout_payment_title});
        includedLayouts.setIncludes(1, new String[]{"layout_deposit_amount", "layout_payment_method", "layout_deposit_coupon", "layout_deposit_kyc"}, new int[]{6, 9, 10, 11}, new int[]{R.layout.layout_deposit_amount, R.layout.layout_payment_method, R.layout.layout_deposit_coupon, R.layout.layout_deposit_kyc});
        includedLayouts.setIncludes(2, new String[]{"layout_payment_provider", "layout_payment_network"}, new int[]{7, 8}, new int[]{R.layout.layout_payment_provider, R.layout.layout_payment_network});
        includedLayouts.setIncludes(3, new String[]{"layout_deposit_bottom", "layout_loading_button"}, new int[]{12, 13}, new int[]{R.layout.layout_deposit_bottom, R.layout.layout_loading_button});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Views without a binding tag, found by id, fill the last two slots, 14 and 15.
        sparseIntArray.put(R.id.payment_scroll, 14);
        viewIdMap.put(R.id.payment_divider, 15);
    }

    public FragmentPaymentCreditPaymentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, includedLayouts, viewIdMap));
    }

    private FragmentPaymentCreditPaymentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 11 is the number of observable local fields, ids 0 to 10, the same ids onFieldChange
        // switches on. Slot 3 becomes the inherited rootLayout (the inner layout holding the
        // bottom and loading button includes), while slot 0 is kept below as screenLayout.
        super(dataBindingComponent, view, 11, (ConstraintLayout) objArr[3], (LinearLayout) objArr[1], (LayoutDepositAmountBinding) objArr[6], (LayoutDepositBottomBinding) objArr[12], (LayoutDepositCouponBinding) objArr[10], (LayoutDepositKycBinding) objArr[11], (LayoutLoadingButtonBinding) objArr[13], (LayoutPaymentMethodBinding) objArr[9], (LayoutPaymentNetworkBinding) objArr[8], (LayoutPaymentProviderBinding) objArr[7], (LayoutPaymentTitleBinding) objArr[5], (View) objArr[15], (NestedScrollView) objArr[14]);
        // All bits stay set until invalidateAll below replaces them with 4096.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        // Links each child to this binding as its container, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.depositAmountBinding);
        setContainedBinding(this.depositBottomBinding);
        setContainedBinding(this.depositCouponBinding);
        setContainedBinding(this.depositKycBinding);
        setContainedBinding(this.loadingButtonBinding);
        setContainedBinding(this.paymentMethodBinding);
        setContainedBinding(this.paymentNetworkBinding);
        setContainedBinding(this.paymentProviderBinding);
        setContainedBinding(this.paymentTitleBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.screenLayout = constraintLayout;
        constraintLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[2];
        this.summaryLayout = linearLayout;
        linearLayout.setTag(null);
        // Slot 4 is the progress bar whose visibility follows the progress LiveData.
        CosmosProgressBar cosmosProgressBar = (CosmosProgressBar) objArr[4];
        this.progressBar = cosmosProgressBar;
        cosmosProgressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Each child handler reacts only to BR._all, a change of the whole object, and sets its
     * field's single bit; other property ids return false. The child bits (1, 4, 8, 16, 32, 128,
     * 256, 512, 1024) appear in no mask in executeBindings, so they only make the binding pending,
     * and the children rebind through executeBindingsOn.
     */
    private boolean onDepositAmountChanged(LayoutDepositAmountBinding layoutDepositAmountBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onDepositBottomChanged(LayoutDepositBottomBinding layoutDepositBottomBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onDepositCouponChanged(LayoutDepositCouponBinding layoutDepositCouponBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onDepositKycChanged(LayoutDepositKycBinding layoutDepositKycBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onLoadingButtonChanged(LayoutLoadingButtonBinding layoutLoadingButtonBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onPaymentMethodChanged(LayoutPaymentMethodBinding layoutPaymentMethodBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onPaymentNetworkChanged(LayoutPaymentNetworkBinding layoutPaymentNetworkBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onPaymentProviderChanged(LayoutPaymentProviderBinding layoutPaymentProviderBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onPaymentTitleChanged(LayoutPaymentTitleBinding layoutPaymentTitleBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Field 6, registered in executeBindings with the button-disabled LiveData; bit 64 is part of
     * masks 6208 and 6210.
     */
    private boolean onLiveDataChanged(LiveData liveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Field 1, registered in executeBindings with the progress LiveData; bit 2 is part of masks
     * 6146 and 6210.
     */
    private boolean onCosmosLiveDataChanged(CosmosLiveData cosmosLiveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock. The children are asked after the lock is
            // released, and the first pending one answers true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.paymentTitleBinding.hasPendingBindings() || this.depositAmountBinding.hasPendingBindings() || this.paymentProviderBinding.hasPendingBindings() || this.paymentNetworkBinding.hasPendingBindings() || this.paymentMethodBinding.hasPendingBindings() || this.depositCouponBinding.hasPendingBindings() || this.depositKycBinding.hasPendingBindings() || this.depositBottomBinding.hasPendingBindings() || this.loadingButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4096 alone, since that bit satisfies every mask in
            // executeBindings.
            this.dirtyFlags = 4096;
        }
        // Each child is invalidated too, so it rebinds fully when executeBindingsOn reaches it in
        // the next pass.
        this.paymentTitleBinding.invalidateAll();
        this.depositAmountBinding.invalidateAll();
        this.paymentProviderBinding.invalidateAll();
        this.paymentNetworkBinding.invalidateAll();
        this.paymentMethodBinding.invalidateAll();
        this.depositCouponBinding.invalidateAll();
        this.depositKycBinding.invalidateAll();
        this.depositBottomBinding.invalidateAll();
        this.loadingButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the id given at registration: ids 1 and 6 are the two LiveData values,
        // and the rest are the child bindings.
        switch (localFieldId) {
            case 0:
                return onDepositKycChanged((LayoutDepositKycBinding) obj, fieldId);
            case 1:
                return onCosmosLiveDataChanged((CosmosLiveData) obj, fieldId);
            case 2:
                return onPaymentTitleChanged((LayoutPaymentTitleBinding) obj, fieldId);
            case 3:
                return onDepositBottomChanged((LayoutDepositBottomBinding) obj, fieldId);
            case 4:
                return onPaymentMethodChanged((LayoutPaymentMethodBinding) obj, fieldId);
            case 5:
                return onDepositCouponChanged((LayoutDepositCouponBinding) obj, fieldId);
            case 6:
                return onLiveDataChanged((LiveData) obj, fieldId);
            case 7:
                return onPaymentProviderChanged((LayoutPaymentProviderBinding) obj, fieldId);
            case 8:
                return onDepositAmountChanged((LayoutDepositAmountBinding) obj, fieldId);
            case 9:
                return onPaymentNetworkChanged((LayoutPaymentNetworkBinding) obj, fieldId);
            case 10:
                return onLoadingButtonChanged((LayoutLoadingButtonBinding) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so their LiveData observation follows the same lifecycle as
        // the two LiveData values registered here.
        super.setLifecycleOwner(lifecycleOwner);
        this.paymentTitleBinding.setLifecycleOwner(lifecycleOwner);
        this.depositAmountBinding.setLifecycleOwner(lifecycleOwner);
        this.paymentProviderBinding.setLifecycleOwner(lifecycleOwner);
        this.paymentNetworkBinding.setLifecycleOwner(lifecycleOwner);
        this.paymentMethodBinding.setLifecycleOwner(lifecycleOwner);
        this.depositCouponBinding.setLifecycleOwner(lifecycleOwner);
        this.depositKycBinding.setLifecycleOwner(lifecycleOwner);
        this.depositBottomBinding.setLifecycleOwner(lifecycleOwner);
        this.loadingButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Refuses other ids with false; a wrong type for BR.viewModel throws ClassCastException at
        // the cast.
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((CreditViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(CreditViewModel creditViewModel) {
        this.viewModel = creditViewModel;
        synchronized (this) {
            // Bit 2048 is in every mask that reads the view model, so the next pass refetches both
            // LiveData values and pushes the model to the children.
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a change signalled while the views
            // update sets fresh bits for the following pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreditViewModel creditViewModel = this.viewModel;
        // Nonzero only on a full invalidation, including the first pass after construction.
        long invalidatedAll = dirty & 4096;
        boolean buttonEnabled = false;
        int textRes;
        int labelRes;
        int backgroundRes;
        int iconRes;
        if (invalidatedAll != 0) {
            textRes = R.string.credit_payment_action;
            labelRes = R.attr.loadingButtonLabel;
            backgroundRes = R.attr.loadingButtonBackground;
            iconRes = R.drawable.loading_button_icon;
        } else {
            textRes = 0;
            labelRes = 0;
            backgroundRes = 0;
            iconRes = 0;
        }
        boolean showProgress;
        // 6210 is 4096 + 2048 + 64 + 2: a full invalidation, a new view model, or a change in
        // either LiveData. Example: when only the progress LiveData changes, dirty is 2, so the
        // 6146 test passes and progress is refetched, while 2 & 6208 is 0 and the button state is
        // left alone.
        if ((dirty & 6210) != 0) {
            if ((dirty & 6146) != 0) {
                LiveData liveData;
                if (creditViewModel != null) {
                    // A null view model gives a null LiveData, and registering null clears slot 1,
                    // so no earlier LiveData keeps notifying.
                    liveData = creditViewModel.getProgressVisible();
                } else {
                    liveData = null;
                }
                // Registration makes later value changes call onFieldChange with id 1, which sets
                // bit 2.
                updateLiveDataRegistration(1, liveData);
                Boolean progressValue;
                if (liveData != null) {
                    progressValue = (Boolean) liveData.getValue();
                } else {
                    progressValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value gives false.
                showProgress = ViewDataBinding.safeUnbox(progressValue);
            } else {
                showProgress = false;
            }
            if ((dirty & 6208) != 0) {
                LiveData disabledLiveData;
                if (creditViewModel != null) {
                    disabledLiveData = creditViewModel.getButtonDisabled();
                } else {
                    disabledLiveData = null;
                }
                updateLiveDataRegistration(6, disabledLiveData);
                Boolean disabledValue;
                if (disabledLiveData != null) {
                    disabledValue = (Boolean) disabledLiveData.getValue();
                } else {
                    disabledValue = null;
                }
                // Inverted: a disabled value of true gives false, while a null value unboxes to
                // false and so yields true.
                buttonEnabled = !ViewDataBinding.safeUnbox(disabledValue);
            }
        } else {
            showProgress = false;
        }
        // 6144 is 4096 + 2048. The model reaches the children before their executeBindingsOn calls
        // below, so they bind it in this same pass. The payment method child takes it through
        // setModel, and the bottom and loading button children receive none.
        if ((dirty & 6144) != 0) {
            this.depositAmountBinding.setViewModel(creditViewModel);
            this.depositCouponBinding.setViewModel(creditViewModel);
            this.depositKycBinding.setViewModel(creditViewModel);
            this.paymentMethodBinding.setModel(creditViewModel);
            this.paymentNetworkBinding.setViewModel(creditViewModel);
            this.paymentProviderBinding.setViewModel(creditViewModel);
            this.paymentTitleBinding.setViewModel(creditViewModel);
        }
        if (invalidatedAll != 0) {
            this.loadingButtonBinding.setIconRes(iconRes);
            this.loadingButtonBinding.setLabelRes(labelRes);
            this.loadingButtonBinding.setBackgroundRes(backgroundRes);
            this.loadingButtonBinding.setTextRes(textRes);
        }
        // Guarded by the same bits that computed buttonEnabled, so its default of false is never
        // applied.
        if ((dirty & 6208) != 0) {
            this.loadingButtonBinding.setEnabled(buttonEnabled);
        }
        if ((dirty & 6146) != 0) {
            // Applies showProgress, computed under this same mask.
            BindingAdapterKt.setVisibleOrGone(this.progressBar, showProgress);
        }
        // Every child runs its own pending bindings on each pass, whatever bits were set, in the
        // order used by invalidateAll and hasPendingBindings.
        ViewDataBinding.executeBindingsOn(this.paymentTitleBinding);
        ViewDataBinding.executeBindingsOn(this.depositAmountBinding);
        ViewDataBinding.executeBindingsOn(this.paymentProviderBinding);
        ViewDataBinding.executeBindingsOn(this.paymentNetworkBinding);
        ViewDataBinding.executeBindingsOn(this.paymentMethodBinding);
        ViewDataBinding.executeBindingsOn(this.depositCouponBinding);
        ViewDataBinding.executeBindingsOn(this.depositKycBinding);
        ViewDataBinding.executeBindingsOn(this.depositBottomBinding);
        ViewDataBinding.executeBindingsOn(this.loadingButtonBinding);
    }
}
