/*
 * Binds a layout whose only mapped views are the root ConstraintLayout and a WebView found by its
 * id. The rating model variable is accepted and stored, but executeBindings writes nothing to the
 * views and only clears the dirty flags. In practice the class exposes the WebView handle.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class TrustpilotSectionBindingImpl extends TrustpilotSectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The WebView has no binding tag, so it is found by its id and placed in slot 1, which the
        // constructor passes to the parent's webView field.
        sViewsWithIds.put(R.id.webView, 1);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public TrustpilotSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TrustpilotSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.webkit.WebView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A full refresh only sets this bit; no view depends on it.
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.ratingModel == variableId) {
            setRatingModel((ua.ralnorex.cosmos.unauthorized.ui.registration.trustpilot.TrustpilotRatingModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This only stores the reference: it sets no dirty bit, sends no property-change notice and
     * requests no rebind.
     */
    public void setRatingModel(ua.ralnorex.cosmos.unauthorized.ui.registration.trustpilot.TrustpilotRatingModel Rating) {
        this.mRatingModel = Rating;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind pass, and it makes hasPendingBindings return
            // false afterward.
            this.mDirtyFlags = 0;
        }
    }
}
