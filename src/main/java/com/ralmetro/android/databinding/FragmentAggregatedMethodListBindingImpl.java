/*
 * Concrete binding for the aggregated method list: it maps six view slots and tracks the included
 * title binding and the view model's error LiveData through bits in mDirtyFlags. Bit 0x1 is a
 * title change, 0x2 a LiveData change, 0x4 a new view model and 0x8 a full invalidation.
 * executeBindings reads the LiveData's Boolean and applies it to the content view and progress
 * bar. The lifecycle owner given to setLifecycleOwner drives the LiveData observation and is
 * forwarded to the title binding.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel;
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentAggregatedMethodListBindingImpl extends FragmentAggregatedMethodListBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;

    public FragmentAggregatedMethodListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentAggregatedMethodListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the included title binding, slots 2 and 3 are tagged views, and slot 5 is the
        // list found by id. The 2 is the count of observable local fields, matching onFieldChange.
        super(bindingComponent, root, 2, (LayoutPaymentTitleBinding) bindings[4], (View) bindings[2], (CosmosProgressBar) bindings[3], (RecyclerView) bindings[5]);

        setContainedBinding(titleLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.contentView.setTag(null);
        this.progressBar.setTag(null);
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

        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 is enough, because the masks 0xE and 0xC tested in executeBindings
            // both include it.
            mDirtyFlags = 8L;
        }
        this.titleLayout.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((LayoutPaymentTitleBinding) object, fieldId);
            case 1:
                // Local field 1 is the LiveData registered in executeBindings.
                return onChangeLiveData((CosmosLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.titleLayout.setLifecycleOwner(owner);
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

    private boolean onChangeTitleLayout(LayoutPaymentTitleBinding binding, int propId) {
        if (propId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveData(CosmosLiveData liveData, int propId) {
        if (propId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BasePaymentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j0;
        synchronized (this) {
            j0 = this.mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = false;
        BasePaymentCommonViewModel viewModel = this.mViewModel;
        LiveData liveData = null;
        // 0xE means a LiveData change, a new view model or a full invalidation. With a null view
        // model the LiveData stays null, and the registration for field 1 is cleared.
        if ((j0 & 0xEL) != 0L) {
            if (viewModel != null) {
                liveData = viewModel.getErrorLiveData();
            }
            // Registering on each pass moves observation to the current view model's LiveData, so
            // a replaced view model no longer triggers rebinds.
            updateLiveDataRegistration(1, liveData);

            // safeUnbox turns a null value, or a missing LiveData, into false.
            visible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        // 0xC fires only on a new view model or a full invalidation, so a LiveData-only change
        // (0x2) leaves the title binding's view model as it is.
        if ((j0 & 0xCL) != 0) {
            this.titleLayout.setViewModel(viewModel);
        }
        if ((j0 & 0xEL) != 0) {
            // Both views receive the same flag.
            BindingAdapterKt.setVisibleOrGone(this.contentView, visible);
            BindingAdapterKt.setVisibleOrGone(this.progressBar, visible);
        }
        ViewDataBinding.executeBindingsOn(this.titleLayout);
    }

    static {
        // Six slots: the view at slot 1 hosts layout_payment_title at slot 4, and the id entry
        // fills slot 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_payment_title"}, new int[]{4}, new int[]{R.layout.Ab});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xr, 5);
    }
}
