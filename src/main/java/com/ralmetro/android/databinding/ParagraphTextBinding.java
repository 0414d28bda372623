package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * @see ParagraphTextBindingImpl
 */
public abstract class ParagraphTextBinding extends ViewDataBinding {


    /**
     * Null until set. The binding implementation unboxes null to 0.
     */
    protected Integer textRes;

    protected ParagraphTextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTextRes(Integer textRes);

}
