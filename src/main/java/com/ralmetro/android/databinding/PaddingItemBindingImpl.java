/*
 * Binds one view's background drawable and tint from a BackgroundRes variable. setBackground
 * stores the value, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings clears both bits and, if either was set, reads the resource and tint ids and
 * applies them to the single mapped view.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class PaddingItemBindingImpl extends PaddingItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View backgroundView;
    /**
     * The -1 start value is replaced by 0x2 from invalidateAll in the constructor, so the first
     * pass applies the background.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PaddingItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // One slot, filled by the single view that carries a binding tag.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private PaddingItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] os) {
        super(dataBindingComponent, view, 0);
        backgroundView = (View) os[0];
        backgroundView.setTag(null);

        setRootTag(view);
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
            // 0x2 is the full-rebind bit; the 0x3 mask in executeBindings catches it together with
            // the setter's 0x1.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {

        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Any other variable id returns false.
        if (BR.background == variableId) {
            setBackground((BackgroundRes) object);
        } else handled = false;
        return handled;

    }


    @Override
    public void setBackground(BackgroundRes background) {
        this.background = background;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        BackgroundRes background;
        int n1 = 0;
        int n2 = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the snapshot, so a value set during this pass is applied no
        // later than the next pass, which its dirty bit requests.
        background = this.background;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null background leaves both ids at 0, and 0 is passed to both adapters. Example:
            // setBackground(null) sets 0x1; 0x1 & 0x3 is non-zero, so both calls below receive 0.
            if (background != null) {
                n1 = background.getBgRes();
                n2 = background.getBgTint();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.setBackgroundRes(backgroundView, n1);
            BindingAdapterKt.setBackgroundTintRes(backgroundView, n2);
        }
    }
}
