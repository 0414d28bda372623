/*
 * Abstract base for a checkbox list item binding that has no view fields. It stores selected,
 * text, icon resource and checked values that subclasses assign through the abstract setters.
 * Getters return the stored values, which stay null until a setter runs.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DefaultCheckBoxListItemBinding extends ViewDataBinding {

    protected Boolean selected;

    protected String text;

    protected Integer iconResource;

    protected Boolean checked;
    protected DefaultCheckBoxListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSelected(Boolean Selected);
    public abstract void setText(String Text);
    public abstract void setIconResource(Integer IconResource);
    public abstract void setChecked(Boolean Checked);

    public Boolean getSelected() {
        return selected;
    }

    public String getText() {
        return text;
    }

    public Integer getIconResource() {
        return iconResource;
    }

    public Boolean getChecked() {
        return checked;
    }
}
