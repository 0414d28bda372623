/*
 * Abstract data binding base that exposes a toolbar and its title TextView as final fields set
 * once by the constructor. It declares no variables or setters, so subclasses only pass these
 * views through.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class DefaultToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public final TextView titleText;
    protected DefaultToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Toolbar toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
