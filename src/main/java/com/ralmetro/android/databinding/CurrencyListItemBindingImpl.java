/*
 * Binds one CurrencyItem to a row: the full currency name goes to codeText, the name to nameText,
 * and the flag resource to flagImage. setItem sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings rebinds all three views when either bit is set, because the item has no observed
 * fields.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class CurrencyListItemBindingImpl extends CurrencyListItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both maps null, all four views are located through binding tags.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CurrencyListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CurrencyListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes codeText, slot 2 nameText, and slot 1 flagImage.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        this.flagImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a first pass even before any item is set.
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
        // Only BR.propertyIdM0 is accepted; any other id returns false.
        if (BR.propertyIdM0 == variableId) {
            setItem((ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.currency.CurrencyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.currency.CurrencyItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks a new item; notifyPropertyChanged and requestRebind then inform
            // observers and schedule executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.propertyIdM0);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.currency.CurrencyItem item = mItem;
        int propertyIdLowerItemFlag = 0;
        java.lang.String propertyIdLowerItemCurrencyFullName = null;
        java.lang.String propertyIdLowerItemName = null;

        // 0x3 combines the item bit (0x1) and the full-invalidation bit (0x2), so either one
        // triggers the reads.
        if ((dirtyFlags & 0x3L) != 0) {




            // With a null item, both texts receive null and the flag receives resource id 0.
            if (item != null) {
                    // read item.name
                    propertyIdLowerItemName = item.getName();
                    // read item.currencyFullName
                    propertyIdLowerItemCurrencyFullName = item.getCurrencyFullName();
                    // read item.flag
                    propertyIdLowerItemFlag = item.getFlag();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setItem on a bound row leaves the mask at 0x1; 0x1 & 0x3 is non-zero, so
            // all three views update together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, propertyIdLowerItemCurrencyFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, propertyIdLowerItemName);
            BindingAdapterKt.setImageResourceWithVisibility(this.flagImage, propertyIdLowerItemFlag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
