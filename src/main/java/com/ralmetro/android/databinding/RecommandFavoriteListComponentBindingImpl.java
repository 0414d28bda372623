/*
 * Binds a layout whose one bound value, a nullable loading flag, shows or hides the container
 * view. The public constructor maps the view tree into a seven-slot array, and the private
 * constructor passes those views to the superclass. setLoading and invalidateAll set dirty bits
 * and request a rebind. executeBindings later copies and clears those bits under the object lock
 * and applies only the work they call for, so setters and the rebind pass share the flags.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class RecommandFavoriteListComponentBindingImpl extends RecommandFavoriteListComponentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry sends a view id to its slot in the bindings array; slots 0 and 1 (root and
        // container) are not listed here.
        sViewsWithIds.put(R.id.tj, 2);
        sViewsWithIds.put(R.id.ja, 3);
        sViewsWithIds.put(R.id.um, 4);
        sViewsWithIds.put(R.id.kK, 5);
        sViewsWithIds.put(R.id.m6, 6);
    }

    // bit 0: loading changed, bit 1: full rebind
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public RecommandFavoriteListComponentBindingImpl(DataBindingComponent bindingComponent,
                                                     View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RecommandFavoriteListComponentBindingImpl(DataBindingComponent bindingComponent, View root,
                                                      Object[] bindings) {
        // The included placeholder binding is created only when a view was found in slot 2;
        // otherwise the field gets null.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (RecyclerView) bindings[3]
                , bindings[2] != null ? ListPlaceholderBinding.bind((View) bindings[2]) : null
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[5]
        );
        // The tags that mapBindings used to find these views are no longer needed once the array
        // is built, so they are cleared.
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass applies the visibility even if setLoading is
        // never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them in: 0x2 alone already passes the 0x3 test
            // in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, so the caller knows this binding does not own it.
        if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLoading(java.lang.Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 0x1 records that loading changed; the OR keeps a pending full-rebind bit intact.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter racing with this pass sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        boolean loadingValue = false;

        // Mask 0x3 covers both the loading bit and the full-rebind bit; for example, after only
        // setLoading(true) the flags are 0x1, 0x1 & 0x3 is nonzero, and the container visibility
        // is updated.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null loading into false, so an unset or null value passes false to
            // setVisibleOrGone.
            loadingValue = safeUnbox(loading);
            BindingAdapterKt.setVisibleOrGone(this.container, loadingValue);
        }
    }
}
