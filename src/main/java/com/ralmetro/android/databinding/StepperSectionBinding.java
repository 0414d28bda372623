/*
 * Abstract binding for a stepper row. It holds a label, an included plus/minus edit binding, and a
 * BackgroundRes variable that the subclass stores in mBackground and applies to the root.
 */
package com.ralmetro.android.databinding;

import android.view.View;

public abstract class StepperSectionBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView label;

    public final com.ralmetro.android.databinding.EditTextPlusMinusBinding editTextPlusMinusBinding;

    public abstract void setBackground(ua.ralnorex.cosmos.core.background.BackgroundRes data);

    /**
     * Holds the last value passed to setBackground; it is null until then.
     */
    protected ua.ralnorex.cosmos.core.background.BackgroundRes mBackground;

    protected StepperSectionBinding(Object bindingComponent, View root, int localFieldCount
        , com.ralmetro.android.databinding.EditTextPlusMinusBinding editTextPlusMinusBinding
        , android.widget.TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editTextPlusMinusBinding = editTextPlusMinusBinding;
        this.label = label;
    }


    public ua.ralnorex.cosmos.core.background.BackgroundRes getBackground() {
        return mBackground;
    }
}
