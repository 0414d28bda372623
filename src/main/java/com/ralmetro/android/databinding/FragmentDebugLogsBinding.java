/*
 * Abstract binding for a debug-logs screen that holds two buttons, a label, two text inputs and
 * the binding of an included toolbar section; the constructor only stores the references a
 * subclass passes in.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDebugLogsBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final TextView logLabel;
    public final EditText firstInput;
    public final EditText secondInput;
    /**
     * Binding of the included toolbar layout, which the subclass invalidates and executes together
     * with this one.
     */
    public final ToolbarSectionBinding toolbarSection;

    protected FragmentDebugLogsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, TextView logLabel, EditText firstInput, EditText secondInput, ToolbarSectionBinding toolbarSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.logLabel = logLabel;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.toolbarSection = toolbarSection;
    }

}
