/*
 * An abstract binding base for a foot info item that holds text and background variables, both
 * null until a subclass writes them; it declares no views, setters or getters of its own.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

public abstract class DetailsPositionFootInfoItemBinding extends ViewDataBinding {
    protected String text;
    protected BackgroundRes background;

    protected DetailsPositionFootInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
