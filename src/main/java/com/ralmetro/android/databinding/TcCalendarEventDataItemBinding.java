package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * One value cell of a calendar event (previous / forecast / actual): a localized label, driven by
 * the `label` string resource variable, and the value text, set by the caller.
 */
public abstract class TcCalendarEventDataItemBinding extends ViewDataBinding {

    public final TextView labelText;
    public final TextView valueText;
    protected TcCalendarEventDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelText
        , android.widget.TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }
    public abstract void setLabel(int label);

    protected int label;

    public int getLabel() {
        return label;
    }
}
