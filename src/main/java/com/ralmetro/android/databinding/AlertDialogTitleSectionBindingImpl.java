/*
 * Binds a single title string to the TextView that is the layout's root. setTitle stores the value
 * and sets a dirty bit, and executeBindings copies it into the view on the next pass; there are no
 * observable fields, so only setTitle and invalidateAll lead to a rebind.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;

public class AlertDialogTitleSectionBindingImpl extends AlertDialogTitleSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TextView titleView;

    /**
     * Bit 0x1 means the title was set and 0x2 a full rebind from invalidateAll; either bit (mask
     * 0x3) makes executeBindings write the text.
     */
    private long mDirtyFlags = -1L;

    public AlertDialogTitleSectionBindingImpl(DataBindingComponent component, View root) {
        // One binding slot: the root view itself is the title TextView, with no includes or id
        // lookups.
        this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private AlertDialogTitleSectionBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);

        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id other than BR.title returns false, telling the caller the value was not
        // applied.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        // A null title is passed to TextViewBindingAdapter.setText as is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
