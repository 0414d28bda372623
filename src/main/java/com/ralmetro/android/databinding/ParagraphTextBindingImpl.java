/*
 * Binds a TextView's text from a nullable string resource id. setTextRes stores the id, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings clears the flags and,
 * if either bit was set, unboxes the id and passes it to setTextResource, with null for the
 * remaining arguments.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class ParagraphTextBindingImpl extends ParagraphTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container;
    private final TextView textView;
    /**
     * The -1 start value is replaced by 0x2 from invalidateAll in the constructor, so the first
     * pass binds the text.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ParagraphTextBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Two slots: the LinearLayout container and its TextView, both found by binding tag.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ParagraphTextBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] os) {
        super(dataBindingComponent, view, 0);
        container = (LinearLayout) os[0];
        container.setTag(null);
        textView = (TextView) os[1];
        textView.setTag(null);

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
        if (BR.textRes == variableId) {
            setTextRes((Integer) object);
        } else handled = false;
        return handled;

    }


    @Override
    public void setTextRes(Integer textRes) {
        this.textRes = textRes;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textRes);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Integer textRes;
        int n2 = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the snapshot, so a value set during this pass is picked up on
        // the pass that its new dirty bit requests.
        textRes = this.textRes;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps a null id to 0. Example: setTextRes(null) sets 0x1, the 0x3 check
            // passes, and 0 is handed to setTextResource.
            n2 = ViewDataBinding.safeUnbox(textRes);

        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.setTextResource(textView, n2, null, null, null, null);
        }
    }
}
