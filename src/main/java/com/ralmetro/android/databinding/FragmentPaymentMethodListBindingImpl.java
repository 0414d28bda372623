/*
 * Binds a layout with a back button, header text and a list to a CashierShareViewModel, and routes
 * back-button clicks to it. The constructor maps six view slots, builds a click callback with id 1
 * and marks bindings dirty; executeBindings then attaches that callback to the back button and
 * sets the header text. The click handler reads the view model at click time, so a model set after
 * binding still receives clicks, even though its dirty bit 0x1 causes no view update.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentPaymentMethodListBindingImpl extends FragmentPaymentMethodListBinding implements com.ralmetro.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Yn, 3);
        sViewsWithIds.put(R.id.xr, 4);
        sViewsWithIds.put(R.id.qq, 5);
    }
    private final android.widget.TextView mboundView1;
    /**
     * Forwards clicks to handleClick with callback id 1; built once in the constructor and
     * attached again on each rebind that has bit 0x2 set.
     */
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPaymentMethodListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentMethodListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.backButton.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Copied to a local so the null check and the call act on the same reference even if
        // setViewModel runs in between.
        ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel viewModel = this.viewModel;

        // Clicks made before any view model is set do nothing.
        if (viewModel != null) {
            viewModel.onBackClick();
        }
    }

    @Override
    public void setViewModel(ua.ralnorex.cosmos.ui.payment.CashierShareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the model change, but executeBindings does not test it, so this
            // rebind only clears the flags: 0x1 & 0x2 is 0 and no view is touched.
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

        // This bit comes only from invalidateAll, so the listener and text are applied once after
        // construction and again after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            BindingAdapterKt.setLocalizedTextWithArgs(this.mboundView1, R.string.q9, null, null, null, null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
