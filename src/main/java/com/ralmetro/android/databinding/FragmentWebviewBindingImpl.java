/*
 * Binds the web view layout: the app bar follows appBarVisible and the web view is hidden while
 * the loading ObservableBoolean is true. setAppBarVisible sets bit 0x2, setLoading and loading
 * changes set 0x1, and invalidateAll sets 0x4; each sets its bits and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the view tied to each
 * set bit or to a full invalidation.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentWebviewBindingImpl extends FragmentWebviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by id; slots 0 to 2 (root, app bar, web view) come from tags,
        // which the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.web_progress_bar, 4);
    }
    // views
    private final ConstraintLayout mboundView0;

    private long dirtyFlags = -1L;

    public FragmentWebviewBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentWebviewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // One local field: slot 0 holds the loading ObservableBoolean registered in setLoading.
        super(component, root, 1
                , (Toolbar) bindings[3]
                , (AppBarLayout) bindings[1]
                , (WebView) bindings[2]
                , (ProgressBar) bindings[4]
        );
        this.appBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.appBarVisible == variableId) {
            setAppBarVisible((Boolean) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppBarVisible(Boolean AppBarVisible) {
        this.mAppBarVisible = AppBarVisible;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.appBarVisible);
        super.requestRebind();
    }
    @Override
    public void setLoading(ObservableBoolean Loading) {
        // Registration comes before the field is stored, replacing any listener on an earlier
        // ObservableBoolean; passing null drops it.
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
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
        if (fieldId == BR._all) {
            synchronized(this) {
                // A change inside the ObservableBoolean sets the same bit as replacing it through
                // setLoading.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock lets changes made during binding set new bits
            // for a later pass.
            this.dirtyFlags = 0;
        }
        Boolean appBarVisible = mAppBarVisible;
        boolean androidxDatabindingViewDataBindingSafeUnboxAppBarVisible = false;
        ObservableBoolean loading = mLoading;
        boolean loadingGet = false;
        boolean webViewVisible = false;

        // Mask 0x6 is the appBarVisible bit or the full bit; a null appBarVisible unboxes to
        // false.
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(appBarVisible)
                androidxDatabindingViewDataBindingSafeUnboxAppBarVisible = ViewDataBinding.safeUnbox(appBarVisible);
        }
        // Mask 0x5 is the loading bit or the full bit; for example a loading change alone sets
        // 0x1, and 0x1 & 0x6 is 0, so the app bar is left as is.
        if ((dirtyFlags & 0x5L) != 0) {
                // With no loading object loadingGet stays false, so the web view is shown.
                if (loading != null) {
                    // read loading.get()
                    loadingGet = loading.get();
                }

                // the web view is hidden while loading
                webViewVisible = !loadingGet;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.appBar, androidxDatabindingViewDataBindingSafeUnboxAppBarVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.webView, webViewVisible);
        }
    }
}
