/*
 * Holds the message and title TextViews of a hint popup as public fields for a data-binding
 * subclass; it declares no binding variables.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExpandableToolbarHintPopupBinding extends ViewDataBinding {
    public final TextView messageView;

    public final TextView titleView;

    protected ExpandableToolbarHintPopupBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView messageView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.titleView = titleView;
    }
}
