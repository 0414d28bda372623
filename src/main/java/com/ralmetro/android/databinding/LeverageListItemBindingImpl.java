/*
 * Renders a LeverageItem into a single text view. setLeverageItem stores the item, sets bit 1 and
 * requests a rebind. executeBindings then copies getValue() into leverageText whenever bit 1 or
 * the full-invalidate bit 2 is set. No observable fields are watched, so a change inside an item
 * shows only after the item is set again.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.leverage.LeverageItem;

public class LeverageListItemBindingImpl extends LeverageListItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray idIndexMap = null;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public LeverageListItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Two slots: the root ConstraintLayout at 0 and leverageText at 1. idIndexMap is null
        // because no id-only views are looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, idIndexMap));
    }

    private LeverageListItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView) bindings[1]);
        this.dirtyFlags = -1;
        this.leverageText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Bit 2 marks a full invalidation, and executeBindings tests mask 3, so the text is
            // rebound even when no item has been set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (count 0), so there is nothing to observe.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.leverageItem != variableId) {
            return false;
        }
        setLeverageItem((LeverageItem) value);
        return true;
    }

    @Override
    public void setLeverageItem(LeverageItem leverageItem) {
        this.leverageItem = leverageItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.leverageItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LeverageItem leverageItem2 = this.leverageItem;
        String leverageItemValue = null;
        long dirtyFlags3 = dirtyFlags2 & 3;
        // A null item leaves leverageItemValue null, and setText(null) then clears the text view.
        if (dirtyFlags3 != 0 && leverageItem2 != null) {
            leverageItemValue = leverageItem2.getValue();
        }
        if (dirtyFlags3 != 0) {
            TextViewBindingAdapter.setText(this.leverageText, leverageItemValue);
        }
    }
}
