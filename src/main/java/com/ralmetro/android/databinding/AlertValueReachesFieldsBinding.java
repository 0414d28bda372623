/*
 * Declares the views and the AlertEditorViewModel variable of the alert-value editing row. The
 * constructor only stores the view references that the generated subclass passes in. That subclass
 * then does the binding work and implements setViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.bet.alerts.editor.AlertEditorViewModel;

public abstract class AlertValueReachesFieldsBinding extends ViewDataBinding {
    /**
     * Only the subclass's setViewModel assigns this field, and getViewModel returns it.
     */
    protected AlertEditorViewModel viewModel;
    public final ImageButton minusButton;
    public final ImageButton plusButton;
    public final ImageView clearIcon;
    /**
     * In the Impl, the text of this EditText is two-way bound to the fields handler's note field.
     */
    public final EditText enabledCheckBox;
    public final TextView valueLabel;

    protected AlertValueReachesFieldsBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton minusButton,
            ImageButton plusButton,
            ImageView clearIcon,
            EditText enabledCheckBox,
            TextView valueLabel) {
        super(bindingComponent, root, localFieldCount);
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.clearIcon = clearIcon;
        this.enabledCheckBox = enabledCheckBox;
        this.valueLabel = valueLabel;
    }

    /**
     * The implementation stores the model, sets its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(AlertEditorViewModel viewModel);

    public AlertEditorViewModel getViewModel() {
        return viewModel;
    }
}
