/*
 * Abstract data binding for a leverage list row; it exposes leverageText and keeps the bound
 * LeverageItem, which the subclass renders.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.leverage.LeverageItem;

/**
 * Row binding holding leverageText and the bound LeverageItem. the Impl subclass
 * provides setLeverageItem.
 */
public abstract class LeverageListItemBinding extends ViewDataBinding {
    public final MaterialTextView leverageText;
    protected LeverageItem leverageItem;

    protected LeverageListItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final MaterialTextView leverageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leverageText = leverageText;
    }

    public abstract void setLeverageItem(LeverageItem leverageItem);

    /**
     * Returns the item last passed to setLeverageItem, or null if none has been set yet.
     */
    public LeverageItem getLeverageItem() {
        return leverageItem;
    }
}
