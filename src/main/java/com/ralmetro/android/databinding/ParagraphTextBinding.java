/*
 * Base binding for a text paragraph layout, holding one nullable Integer string resource id that
 * subclasses store through setTextRes and bind on their next pass.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Filled by its Impl subclass.
 */
public abstract class ParagraphTextBinding extends ViewDataBinding {


    protected Integer textRes;

    protected ParagraphTextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTextRes(Integer textRes);


    public Integer getTextRes() {
        return textRes;
    }
}
