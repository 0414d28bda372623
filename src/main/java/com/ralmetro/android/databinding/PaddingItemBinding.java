package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

/**
 * Filled by its Impl subclass.
 */
public abstract class PaddingItemBinding extends ViewDataBinding {


    /**
     * Holds the last value passed to setBackground. It is null until set.
     */
    protected BackgroundRes background;

    protected PaddingItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * In the Impl subclass, setting this marks the background view for rebinding.
     */
    public abstract void setBackground(BackgroundRes background);


    public BackgroundRes getBackground() {
        return background;
    }
}
