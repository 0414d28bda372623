/*
 * Abstract base for a period list item binding. It holds the included calendar selector binding, a
 * divider view and a label, plus the selected and position values that subclasses set through the
 * abstract setters. The getters return the last stored values, which are null until set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CustomPeriodItemBinding extends ViewDataBinding {

    public final CalendarSelectorComponentBinding calendarSelector;

    public final View divider;

    public final TextView label;

    protected Boolean selected;

    protected Integer position;
    protected CustomPeriodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CalendarSelectorComponentBinding calendarSelector, View divider, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarSelector = calendarSelector;
        this.divider = divider;
        this.label = label;
    }
    public abstract void setSelected(Boolean Selected);
    public abstract void setPosition(Integer Position);

    public Boolean getSelected() {
        return selected;
    }

    public Integer getPosition() {
        return position;
    }
}
