/*
 * Binds the Safecharge success layout to an observable loading flag. setLoading, or setVariable
 * with BR.loading, stores the flag, observes it in slot 0 and schedules a rebind; later changes to
 * the flag come back through onFieldChange. executeBindings then passes the flag's value to the
 * progress bar and its negation to the web view. Bit 0x1 of the dirty flags marks a loading change
 * and bit 0x2 a full invalidation.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentSafechargeSuccessBindingImpl extends FragmentSafechargeSuccessBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither table is used; the three slots hold the root in 0, the web view in 1 and the
        // progress bar in 2.
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    private final ProgressBar mboundView2;

    private long mDirtyFlags = -1L;

    public FragmentSafechargeSuccessBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSafechargeSuccessBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 1

                , (WebView) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared after mapBindings has matched the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(ObservableBoolean Loading) {
        // Slot 0 now observes the new flag and stops observing any earlier one; passing null just
        // drops the old registration.
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // setter calls in a row lead to a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so every new value reaches this
        // branch and sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a change that arrives during the
            // pass sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadingGet = false;
        boolean notLoading = false;
        ObservableBoolean loading = mLoading;

        // Mask 0x3 covers both a loading change and a full invalidation. Example: after setLoading
        // with a flag holding true, dirtyFlags is 0x1, so loadingGet is true and notLoading is
        // false. With a null flag, loadingGet stays false and notLoading becomes true.
        if ((dirtyFlags & 0x3L) != 0) {

                if (loading != null) {
                    loadingGet = loading.get();
                }

                notLoading = !loadingGet;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // progress while loading, web page once loaded
            BindingAdapterKt.setVisibleOrGone(this.mboundView2, loadingGet);
            BindingAdapterKt.setVisibleOrGone(this.webView, notLoading);
        }
    }
}
