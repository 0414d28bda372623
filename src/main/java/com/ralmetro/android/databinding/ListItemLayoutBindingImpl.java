/*
 * Shows a string resource in a list row. setItemValue stores the Integer id, sets bit 1 and
 * requests a rebind, and executeBindings passes the unboxed id to the setTextResource adapter for
 * titleText. invalidateAll sets bit 2, and either bit (mask 3) triggers the text update. The
 * separator view is only looked up and never bound.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class ListItemLayoutBindingImpl extends ListItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray idIndexMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private final TextView titleText;
    private long dirtyFlags;

    static {
        // The separator has no expression, so it is found by id and placed in slot 2; slot 1 is
        // titleText and slot 0 the root.
        idIndexMap.put(R.id.list_item_separator, 2);
    }

    public ListItemLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, idIndexMap));
    }

    private ListItemLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is nothing to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.itemValue != variableId) {
            return false;
        }
        setItemValue((Integer) value);
        return true;
    }

    @Override
    public void setItemValue(Integer itemValue) {
        this.itemValue = itemValue;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemValue);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer itemValue2 = this.itemValue;
        long dirtyFlags3 = dirtyFlags2 & 3;
        int titleString = 0;
        if (dirtyFlags3 != 0) {
            // safeUnbox turns a null itemValue into 0. For example, after setItemValue(id),
            // dirtyFlags is 1, and 1 & 3 = 1 is non-zero, so id is applied. After invalidateAll
            // alone, 2 & 3 = 2 also rebinds, with 0 if no value is set.
            titleString = safeUnbox(itemValue2);
        }
        if (dirtyFlags3 != 0) {
            BindingAdapterKt.setTextResource(this.titleText, titleString, null, null, null, null);
        }
    }
}
