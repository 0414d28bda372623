/*
 * Abstract data-binding base for the alerts placeholder. It declares no variables or views and
 * only forwards its constructor arguments to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AlertsListPlaceholderBinding extends ViewDataBinding {
    protected AlertsListPlaceholderBinding(Object bindingComponent, View root,
            int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }

}
