/*
 * Binds a layout with a back button, a title and a list to a CashierShareViewModel. It maps five
 * view slots, attaches a back-button click callback and sets the title text. Only the
 * invalidateAll bit 0x2 drives executeBindings, so the callback and text are set once after
 * construction and again after each full invalidation. Clicks reach handleClick, which reads the
 * current view model at that moment and calls its onBackClick.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentPaymentProviderListBindingImpl extends FragmentPaymentProviderListBinding implements com.ralmetro.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 3 and 4 are keyed by id; slots 0 to 2 hold the root, back button and title,
        // whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xr, 3);
        sViewsWithIds.put(R.id.qq, 4);
    }
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPaymentProviderListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, indexes 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentProviderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so the listener exists when the first rebind attaches it.
        mCallback1 = new com.ralmetro.android.generated.callback.OnClickListener(this, 1);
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
            setViewModel((ua.ralnorex.cosmos.ui.payment.CashierShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void handleClick(int callbackId, android.view.View callbackArg_0) {
        // The local copy keeps the null check and the call on one reference; with no model set, a
        // click does nothing.
        ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.onBackClick();
        }
    }

    @Override
    public void setViewModel(ua.ralnorex.cosmos.ui.payment.CashierShareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so the requested rebind just clears the
            // flags without touching the views.
            mDirtyFlags |= 0x1L;
        }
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

        // Set only by invalidateAll, including the constructor's call.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            BindingAdapterKt.setLocalizedTextWithArgs(this.titleView, R.string.q9, null, null, null, null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
