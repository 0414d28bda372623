/*
 * Base binding for the orders-list placeholder layout, adding nothing beyond passing its
 * constructor arguments to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Filled by its Impl subclass.
 */
public abstract class OrdersListPlaceholderBinding extends ViewDataBinding {

    protected OrdersListPlaceholderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
