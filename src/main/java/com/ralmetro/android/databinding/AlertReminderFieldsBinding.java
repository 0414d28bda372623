/*
 * Declares the reminder fields binding: nine views (three spinners, a table layout, two EditTexts
 * and three labels), handed in by the subclass constructor and exposed as public final fields. It
 * also holds the AlertEditorViewModel variable that the subclass's setViewModel stores and
 * getViewModel returns.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.bet.alerts.editor.AlertEditorViewModel;

public abstract class AlertReminderFieldsBinding extends ViewDataBinding {

    protected AlertEditorViewModel mViewModel;

    // views
    public final AppCompatSpinner firstSpinner;
    public final AppCompatSpinner secondSpinner;
    public final AppCompatSpinner thirdSpinner;
    public final TableLayout tableLayout;
    public final TextView label1;
    public final EditText valueView;
    public final TextView label2;
    public final EditText input2;
    public final TextView label3;

    /**
     * The views are assigned once here and never replaced, so callers can keep references for the
     * binding's lifetime.
     */
    protected AlertReminderFieldsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatSpinner firstSpinner, AppCompatSpinner secondSpinner, AppCompatSpinner thirdSpinner, TableLayout tableLayout, TextView label1, EditText valueView, TextView label2, EditText input2, TextView label3) {
        super(bindingComponent, root, localFieldCount);
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.tableLayout = tableLayout;
        this.label1 = label1;
        this.valueView = valueView;
        this.label2 = label2;
        this.input2 = input2;
        this.label3 = label3;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(AlertEditorViewModel viewModel);

    public AlertEditorViewModel getViewModel() {
        return mViewModel;
    }
}
