/*
 * Binds a payment layout to a BasePaymentViewModel. The constructor maps the inflated views and
 * nine included layout bindings. setViewModel stores the model and asks for a rebind, and
 * executeBindings turns the pending flags into view updates. All pending state lives in the single
 * mDirtyFlags bitmask: setViewModel, invalidateAll and the onChange handlers write it under the
 * object's lock, and each pass takes and clears it. Two LiveData sources from the model, progress
 * visibility and submit enablement, are observed as local fields 1 and 6, so their changes come
 * back through onFieldChange and set their own bits. Each pass ends by running the pending
 * bindings of every include.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.google.android.gms.wallet.button.PayButton;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentCommonPaymentBindingImpl extends FragmentCommonPaymentBinding {

    /**
     * Include table for mapBindings, sized for the 19 binding slots and filled once in the static
     * block below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the fixed slots 15 to 18, so mapBindings can place views that have no
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * View in slot 2, kept only so its tag can be cleared; the provider and network includes are
     * mapped inside it.
     */
    private final LinearLayout mboundView2;
    /**
     * Pending work, one bit per observed field plus 0x800 for a model change and 0x1000 for a full
     * pass. The all-ones start value is replaced with 0x1000 by invalidateAll in the constructor
     * before any pass reads it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Each call names the slot of the containing view, the include tags, the slots their
        // bindings fill and their layout ids. For example, slot 0 holds the title include in slot
        // 6, and slot 1 holds amount, method, coupon and KYC in slots 7, 10, 11 and 12.
        sIncludes.setIncludes(0, new String[]{"layout_payment_title"}, new int[]{6}, new int[]{R.layout.Ab});
        sIncludes.setIncludes(1, new String[]{"layout_deposit_amount", "layout_payment_method", "layout_deposit_coupon", "layout_deposit_kyc"}, new int[]{7, 10, 11, 12}, new int[]{R.layout.bb, R.layout.xb, R.layout.db, R.layout.eb});
        sIncludes.setIncludes(2, new String[]{"layout_payment_provider", "layout_payment_network"}, new int[]{8, 9}, new int[]{R.layout.zb, R.layout.yb});
        sIncludes.setIncludes(3, new String[]{"layout_deposit_bottom"}, new int[]{13}, new int[]{R.layout.cb});
        sIncludes.setIncludes(4, new String[]{"layout_loading_button"}, new int[]{14}, new int[]{R.layout.sb});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.om, 15);
        sViewsWithIds.put(R.id.l6, 16);
        sViewsWithIds.put(R.id.Ql, 17);
        sViewsWithIds.put(R.id.Pk, 18);
    }

    public FragmentCommonPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns a 19-entry array whose indices
        // match the two tables above; the private constructor then casts each entry to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentCommonPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable local fields, matching onFieldChange ids 0 to 10.
        // Slot 5, the progress bar, appears in neither table, so mapBindings finds it through its
        // binding tag.
        super(bindingComponent, root, 11,
                (ConstraintLayout) bindings[3],
                (ComposeView) bindings[16],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[4],
                (LayoutDepositAmountBinding) bindings[7],
                (LayoutDepositBottomBinding) bindings[13],
                (LayoutDepositCouponBinding) bindings[11],
                (LayoutDepositKycBinding) bindings[12],
                (LayoutLoadingButtonBinding) bindings[14],
                (LayoutPaymentMethodBinding) bindings[10],
                (LayoutPaymentNetworkBinding) bindings[9],
                (LayoutPaymentProviderBinding) bindings[8],
                (LayoutPaymentTitleBinding) bindings[6],
                (View) bindings[18],
                (PayButton) bindings[17],
                (NestedScrollView) bindings[15],
                (CosmosProgressBar) bindings[5],
                (ConstraintLayout) bindings[0]);
        // Clears the binding tags mapBindings used to locate these views; they are not needed once
        // mapping is done.
        bottomContainer.setTag(null);
        contentContainer.setTag(null);
        buttonContainer.setTag(null);
        // Makes each include a child of this binding, so the include's rebind requests are routed
        // through this binding.
        setContainedBinding(depositAmountLayout);
        setContainedBinding(depositBottomLayout);
        setContainedBinding(depositCouponLayout);
        setContainedBinding(depositKycLayout);
        setContainedBinding(loadingButtonLayout);
        setContainedBinding(paymentMethodLayout);
        setContainedBinding(paymentNetworkLayout);
        setContainedBinding(paymentProviderLayout);
        setContainedBinding(paymentTitleLayout);
        mboundView2 = (LinearLayout) bindings[2];
        mboundView2.setTag(null);
        progressBar.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        // Must run after every include field is assigned, because it calls invalidateAll on each
        // include.
        invalidateAll();
    }

    /**
     * Each include handler reacts only to BR._all by or-ing its bit and returning true; any other
     * property id returns false. No mask in executeBindings tests the include bits 0x1, 0x4, 0x8,
     * 0x10, 0x20, 0x80, 0x100, 0x200 and 0x400, so they only keep hasPendingBindings true until
     * the next pass.
     */
    private boolean onChangeDepositAmount(LayoutDepositAmountBinding DepositAmount, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDepositBottom(LayoutDepositBottomBinding DepositBottom, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDepositCoupon(LayoutDepositCouponBinding DepositCoupon, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDepositKyc(LayoutDepositKycBinding DepositKyc, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingButton(LayoutLoadingButtonBinding loadingButton, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentMethod(LayoutPaymentMethodBinding PaymentMethod, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentNetwork(LayoutPaymentNetworkBinding PaymentNetwork, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentProvider(LayoutPaymentProviderBinding PaymentProvider, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentTitle(LayoutPaymentTitleBinding PaymentTitle, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 belongs to the submit-enabled LiveData registered as field 6. A pass with only this
     * bit matches 0x1842 and 0x1840, so it re-reads that value and updates only the button's
     * enabled state.
     */
    private boolean onChangeLiveData(LiveData liveData, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 belongs to the progress LiveData registered as field 1. A pass with only this bit
     * matches 0x1842 and 0x1802, so only the progress bar's visibility is recomputed and the
     * includes are not handed the model again.
     */
    private boolean onChangeCosmosLiveData(CosmosLiveData cosmosLiveData, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paymentTitleLayout.hasPendingBindings()) {
            return true;
        }
        if (depositAmountLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentProviderLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentNetworkLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentMethodLayout.hasPendingBindings()) {
            return true;
        }
        if (depositCouponLayout.hasPendingBindings()) {
            return true;
        }
        if (depositKycLayout.hasPendingBindings()) {
            return true;
        }
        if (depositBottomLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        paymentTitleLayout.invalidateAll();
        depositAmountLayout.invalidateAll();
        paymentProviderLayout.invalidateAll();
        paymentNetworkLayout.invalidateAll();
        paymentMethodLayout.invalidateAll();
        depositCouponLayout.invalidateAll();
        depositKycLayout.invalidateAll();
        depositBottomLayout.invalidateAll();
        loadingButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDepositKyc((LayoutDepositKycBinding) object, fieldId);
            case 1:
                return onChangeCosmosLiveData((CosmosLiveData) object, fieldId);
            case 2:
                return onChangePaymentTitle((LayoutPaymentTitleBinding) object, fieldId);
            case 3:
                return onChangeDepositBottom((LayoutDepositBottomBinding) object, fieldId);
            case 4:
                return onChangePaymentMethod((LayoutPaymentMethodBinding) object, fieldId);
            case 5:
                return onChangeDepositCoupon((LayoutDepositCouponBinding) object, fieldId);
            case 6:
                return onChangeLiveData((LiveData) object, fieldId);
            case 7:
                return onChangePaymentProvider((LayoutPaymentProviderBinding) object, fieldId);
            case 8:
                return onChangeDepositAmount((LayoutDepositAmountBinding) object, fieldId);
            case 9:
                return onChangePaymentNetwork((LayoutPaymentNetworkBinding) object, fieldId);
            case 10:
                return onChangeLoadingButton((LayoutLoadingButtonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        paymentTitleLayout.setLifecycleOwner(lifecycleOwner);
        depositAmountLayout.setLifecycleOwner(lifecycleOwner);
        paymentProviderLayout.setLifecycleOwner(lifecycleOwner);
        paymentNetworkLayout.setLifecycleOwner(lifecycleOwner);
        paymentMethodLayout.setLifecycleOwner(lifecycleOwner);
        depositCouponLayout.setLifecycleOwner(lifecycleOwner);
        depositKycLayout.setLifecycleOwner(lifecycleOwner);
        depositBottomLayout.setLifecycleOwner(lifecycleOwner);
        loadingButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BasePaymentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets 0x800 so the next pass re-reads both LiveData sources and pushes the model to the
     * includes. A null model hides the progress bar and passes false to the loading button's
     * setEnabled.
     */
    @Override
    public void setViewModel(BasePaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        // First notifies observers of this binding's viewModel property, then schedules
        // executeBindings through requestRebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidLabelString = 0;
        int loadingButtonLayoutBackgroundRes = 0;
        int androidLabelString1 = 0;
        int androidDrawableBackgroundPrimaryExt = 0;
        boolean progressVisible = false;
        BasePaymentViewModel viewModel = mViewModel;
        boolean loadingButtonEnabled = false;

        // Fixed resource ids for the loading button; they are loaded only on a full pass, because
        // no observed input affects them.
        if ((dirtyFlags & 0x1000L) != 0) {

            androidLabelString = R.string.Tc;


            androidLabelString1 = R.attr.v;


            loadingButtonLayoutBackgroundRes = R.attr.c0;


            androidDrawableBackgroundPrimaryExt = R.drawable.f0;
        }
        // The outer mask 0x1842 skips both LiveData reads unless the model, a full pass or one of
        // the two LiveData bits is pending. For example, a pass with only 0x20 from the coupon
        // include reads neither value.
        if ((dirtyFlags & 0x1842L) != 0) {
            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData progressVisibleData = null;
                // With a null model the source stays null, so any earlier field-1 registration is
                // dropped and progressVisible stays false.
                if (viewModel != null) {
                    progressVisibleData = viewModel.getProgressVisible();
                }
                // Re-registering under field 1 moves the observer to the current model's LiveData,
                // so its later changes arrive as onFieldChange(1) and set 0x2.
                updateLiveDataRegistration(1, progressVisibleData);
                // safeUnbox turns a null value into false, so an unset LiveData hides nothing by
                // mistake and a missing source counts as false.
                progressVisible = ViewDataBinding.safeUnbox(progressVisibleData != null ? (Boolean) progressVisibleData.getValue() : null);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                LiveData submitEnabledData = null;
                if (viewModel != null) {
                    submitEnabledData = viewModel.getSubmitEnabled();
                }
                // Same swap for field 6: later changes of this source arrive as onFieldChange(6)
                // and set 0x40.
                updateLiveDataRegistration(6, submitEnabledData);
                // setEnabled receives the submit value, as the wire-transfer and card bindings pass
                // theirs. A null source or null value counts as false.
                loadingButtonEnabled = ViewDataBinding.safeUnbox(submitEnabledData != null ? (Boolean) submitEnabledData.getValue() : null);
            }
        }
        // Only a model change or a full pass pushes the model to the includes; passes driven by
        // LiveData alone leave them untouched. The method include takes the model through
        // setModel, and the others through setViewModel.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.depositAmountLayout.setViewModel(viewModel);
            this.depositCouponLayout.setViewModel(viewModel);
            this.depositKycLayout.setViewModel(viewModel);
            this.paymentMethodLayout.setModel(viewModel);
            this.paymentNetworkLayout.setViewModel(viewModel);
            this.paymentProviderLayout.setViewModel(viewModel);
            this.paymentTitleLayout.setViewModel(viewModel);
        }
        // Uses the same 0x1000 mask as the block that filled these locals, so the zero defaults
        // are never applied.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.loadingButtonLayout.setIconRes((int) androidDrawableBackgroundPrimaryExt);
            this.loadingButtonLayout.setLabelRes((int) androidLabelString1);
            this.loadingButtonLayout.setBackgroundRes((int) loadingButtonLayoutBackgroundRes);
            this.loadingButtonLayout.setTextRes((int) androidLabelString);
        }
        // Uses the same mask as the read of submitEnabledData, so the button never receives the
        // default false left by a skipped read.
        if ((dirtyFlags & 0x1840L) != 0) {
            this.loadingButtonLayout.setEnabled(loadingButtonEnabled);
        }
        // Uses the same mask as the read of progressVisibleData, so the visibility always comes
        // from a fresh read.
        if ((dirtyFlags & 0x1802L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.progressBar, progressVisible);
        }
        // Each include then runs its own pending bindings within this pass, including any model it
        // was just handed above.
        ViewDataBinding.executeBindingsOn(paymentTitleLayout);

        ViewDataBinding.executeBindingsOn(depositAmountLayout);

        ViewDataBinding.executeBindingsOn(paymentProviderLayout);

        ViewDataBinding.executeBindingsOn(paymentNetworkLayout);

        ViewDataBinding.executeBindingsOn(paymentMethodLayout);

        ViewDataBinding.executeBindingsOn(depositCouponLayout);

        ViewDataBinding.executeBindingsOn(depositKycLayout);

        ViewDataBinding.executeBindingsOn(depositBottomLayout);

        ViewDataBinding.executeBindingsOn(loadingButtonLayout);
    }
}
