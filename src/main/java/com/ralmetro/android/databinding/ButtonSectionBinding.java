/*
 * Declares a section that holds one Button and two boxed bound flags, stored in protected fields
 * for a concrete binding to fill. The button handle is set once by the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonSectionBinding extends ViewDataBinding {
    @Bindable
    protected Boolean enabledFlag;
    @Bindable
    protected Boolean visibleFlag;
    @NonNull
    public final Button button;

    protected ButtonSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

}
