/*
 * Base binding for a button placed inside a ConstraintLayout container. It stores both views and
 * holds the text, text color and background variables that the subclass's setters assign.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

public abstract class RestoreActionButtonItemBinding extends ViewDataBinding {

    public final Button button;
    public final ConstraintLayout container;

    protected Integer textColor;
    protected String text;
    protected BackgroundRes background;

    protected RestoreActionButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
    }
}
