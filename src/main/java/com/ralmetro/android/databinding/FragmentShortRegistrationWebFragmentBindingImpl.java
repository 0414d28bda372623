/*
 * Binds the short-registration web screen to an ObservableBoolean loading flag and drives an
 * included header layout. When loading is true the progress bar is shown and the WebView hidden;
 * when it is false or unset, the reverse happens. The header binding is registered as a contained
 * binding, and invalidation, pending-binding checks, the lifecycle owner and executeBindings are
 * all forwarded to it. On full invalidation the header also receives two fixed string resource
 * ids.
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
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentShortRegistrationWebFragmentBindingImpl extends FragmentShortRegistrationWebFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 4 slots; the root at index 0 includes unauthorized_user_header, whose binding
        // is placed at slot 3 using layout R.layout.vi.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"unauthorized_user_header"},
                        new int[]{3},
                        new int[]{R.layout.vi});
        // There are no id-only views, so every mapped view is located through its tag or the
        // include.
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;
    private final ProgressBar mboundView2;

    public FragmentShortRegistrationWebFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentShortRegistrationWebFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields: 0 for the header binding and 1 for the loading flag.
        super(bindingComponent, root, 2
            , (UnauthorizedUserHeaderBinding) bindings[3]
            , (WebView) bindings[1]
            );
        // Links the header to this binding so that rebind requests from the header are handled
        // through this binding.
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
                mDirtyFlags = 0x4L;
        }
        // A full invalidation of this binding also refreshes the header; without this call the
        // header would keep its old values.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so a caller sees outstanding work in
        // either layout.
        if (headerBinding.hasPendingBindings()) {
            return true;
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

    @Override
    public void setLoading(ObservableBoolean Loading) {
        // Registers the new flag as local field 1 before storing it; updateRegistration removes
        // the listener from the previous flag, so only the current flag triggers onLoadingChanged.
        updateRegistration(1, Loading);
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so any LiveData it observes follows the same
        // lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((UnauthorizedUserHeaderBinding) object, fieldId);
            case 1 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 lies outside both the 0x6 and 0x4 masks, so a header change rebinds nothing here;
     * that pass only runs executeBindingsOn for the header.
     */
    private boolean onHeaderChanged(UnauthorizedUserHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                // Bit 0x2 lies inside 0x6, so a change in loading updates both the progress bar
                // and the web view visibility.
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean loading = this.loading;
        boolean loadingGet = false;
        boolean notLoading = false;
        int headerValueRes = 0;
        int headerLabelRes = 0;

        // 0x6 is 0x4|0x2. With no flag set, loadingGet stays false and notLoading becomes true, so
        // the web view is shown.
        if ((dirtyFlags & 0x6L) != 0) {

                if (loading != null) {
                    loadingGet = loading.get();
                }
                notLoading = !loadingGet;
        }

        // The header strings are constants, so they are chosen and applied only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
                    headerValueRes = R.string.ld;
                    headerLabelRes = R.string.wd;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.headerBinding.setValueRes(headerValueRes);
            this.headerBinding.setLabelRes(headerLabelRes);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // progress bar while loading, web view otherwise
            BindingAdapterKt.setVisible(this.mboundView2, loadingGet);
            BindingAdapterKt.setVisible(this.webView, notLoading);
        }
        // Runs the header's pending bindings in the same pass, after this binding's own updates.
        executeBindingsOn(headerBinding);
    }
    // dirty flags: 0x1 header, 0x2 loading, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
