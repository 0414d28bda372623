/*
 * Base binding for a notification method row that holds nullable enabled, selected and label
 * values. Subclasses implement the setters, and the getters return only what those setters store
 * in these fields.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationMethodItemBinding extends ViewDataBinding {
    // variables
    protected Boolean enabled;
    protected Boolean selected;
    protected String label;


    protected NotificationMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setLabel(@Nullable String label);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public Boolean getSelected() {
        return selected;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
