package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a calendar event item with a day label and a count label, driven by a nullable
 * eventCount.
 */
public abstract class TcCalendarEventDataItemBinding extends ViewDataBinding {

    public final TextView dayLabel;
    public final TextView countLabel;
    protected TcCalendarEventDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dayLabel
        , android.widget.TextView countLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayLabel = dayLabel;
        this.countLabel = countLabel;
    }
    public abstract void setEventCount(Integer eventCount);

    protected Integer eventCount;
}
