/*
 * Exposes a single FrameLayout, passed in by the subclass constructor, as the container field.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentComposeBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected FragmentComposeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout Container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = Container;
    }
}
