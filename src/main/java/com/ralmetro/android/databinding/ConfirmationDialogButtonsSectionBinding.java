/*
 * Declares the binding for the confirmation dialog's buttons section. It holds the section's
 * Button, the nested ButtonComponentWithIconBinding (which may be null), and a bindable enabled
 * flag whose setter subclasses supply.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmationDialogButtonsSectionBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @Bindable
    protected Boolean enabled;

    protected ConfirmationDialogButtonsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , ButtonComponentWithIconBinding buttonComponent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.buttonComponent = buttonComponent;
    }

    @Nullable
    public final ButtonComponentWithIconBinding buttonComponent;

    /**
     * Implementations decide whether a new value marks the binding dirty; the getter below returns
     * only what was last stored.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    public Boolean getEnabled() {
        return enabled;
    }
}
