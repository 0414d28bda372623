/*
 * Declares a binding for a toolbar progress section that exposes no views or variables, only the
 * base constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarProgressSectionBinding extends ViewDataBinding {

    protected ToolbarProgressSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
