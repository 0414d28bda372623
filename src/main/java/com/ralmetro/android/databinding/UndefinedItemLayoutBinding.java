/*
 * Declares the binding base for a layout with no variables and no view handles beyond its root.
 */
package com.ralmetro.android.databinding;

import android.view.View;

public abstract class UndefinedItemLayoutBinding extends androidx.databinding.ViewDataBinding {

    protected UndefinedItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
         ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
