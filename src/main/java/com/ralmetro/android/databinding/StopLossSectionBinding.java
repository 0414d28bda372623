/*
 * Abstract binding for a stop-loss section that exposes its views as final fields: an outer and an
 * inner constraint layout, several text views, a check box and an included
 * EditTextPlusMinusV2Binding. It declares no data variables. The constructor passes
 * localFieldCount to ViewDataBinding and then stores the views it is given.
 */
package com.ralmetro.android.databinding;

import android.view.View;

public abstract class StopLossSectionBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout stopLossLayout;

    public final android.widget.TextView titleText;

    public final android.widget.TextView valueText;

    public final android.widget.TextView hintText;

    public final android.widget.CheckBox enabledCheckBox;

    public final android.widget.TextView unitText;

    /**
     * This is the binding of an included layout, not a view; the subclass's include table places
     * its root inside stopLossLayout.
     */
    public final com.ralmetro.android.databinding.EditTextPlusMinusV2Binding editTextPlusMinusV2Binding;

    public final android.widget.TextView textView23;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final android.widget.TextView labelText;

    /**
     * The parameter order is fixed by the subclass, which passes views from specific slots of its
     * mapped array, so any change here must be matched there.
     */
    protected StopLossSectionBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout stopLossLayout
        , android.widget.TextView titleText
        , android.widget.TextView valueText
        , android.widget.TextView hintText
        , android.widget.CheckBox enabledCheckBox
        , android.widget.TextView unitText
        , com.ralmetro.android.databinding.EditTextPlusMinusV2Binding editTextPlusMinusV2Binding
        , android.widget.TextView textView23
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.stopLossLayout = stopLossLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.enabledCheckBox = enabledCheckBox;
        this.unitText = unitText;
        this.editTextPlusMinusV2Binding = editTextPlusMinusV2Binding;
        this.textView23 = textView23;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }

}
