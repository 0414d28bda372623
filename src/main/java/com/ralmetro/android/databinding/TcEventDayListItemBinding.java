/*
 * Holds a day list item's date text and the binding of its included horizontal divider, both
 * passed in by a generated subclass. It declares no variables or setters.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TcEventDayListItemBinding extends ViewDataBinding {

    public final TextView dateText;
    public final HorizontalDividerBinding dividerBinding;
    protected TcEventDayListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dateText
        , com.ralmetro.android.databinding.HorizontalDividerBinding dividerBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.dividerBinding = dividerBinding;
    }

}
