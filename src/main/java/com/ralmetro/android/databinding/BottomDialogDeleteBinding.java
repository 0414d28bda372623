/*
 * Declares a delete dialog's confirm button, its title text and a nested ButtonComponentBinding
 * for an included button layout. Callers reach the nested binding's views and setters through
 * buttonComponent.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BottomDialogDeleteBinding extends ViewDataBinding {
    public final Button confirmButton;
    /**
     * A nested binding, not a view; the subclass forwards invalidation, lifecycle and values to
     * it.
     */
    public final ButtonComponentBinding buttonComponent;
    public final TextView titleView;

    protected BottomDialogDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button confirmButton, ButtonComponentBinding buttonComponent,
                                        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.buttonComponent = buttonComponent;
        this.titleView = titleView;
    }
}
