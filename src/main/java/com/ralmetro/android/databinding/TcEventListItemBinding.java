/*
 * Holds the views of an event list row and two bindable nullable Boolean values, expanded and
 * arrow visible, that a subclass turns into view state. The layout's views and its included
 * bindings are public final fields, stored by the constructor from references that the subclass
 * takes from the mapped view tree. Both setters are abstract, so the subclass can mark its own
 * dirty state and schedule a rebind instead of writing to views at once.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class TcEventListItemBinding extends ViewDataBinding {

    /**
     * The divider and data item fields are child bindings, not views; each child's own views are
     * reached through its getRoot.
     */
    @NonNull
    public final com.ralmetro.android.databinding.HorizontalDividerBinding firstDivider;
    @NonNull
    public final com.ralmetro.android.databinding.TcCalendarEventDataItemBinding dataItemSecond;
    @NonNull
    public final com.ralmetro.android.databinding.TcCalendarEventDataItemBinding dataItemMiddle;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final com.ralmetro.android.databinding.TcCalendarEventDataItemBinding dataItemFirst;
    @NonNull
    public final com.ralmetro.android.databinding.HorizontalDividerBinding secondDivider;
    @NonNull
    public final android.widget.FrameLayout iconFrame;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView statusIcon;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.ImageView arrowIcon;
    @NonNull
    public final android.widget.ImageView chevronIcon;
    // variables
    @Bindable
    protected Boolean expandedState;
    /**
     * Null is allowed and unboxes as false, which hides the arrow icon.
     */
    @Bindable
    protected Boolean arrowVisibleState;

    /**
     * _localFieldCount is how many observable slots the base class tracks;
     * TcEventListItemBindingImpl passes 5, one for each included binding.
     */
    protected TcEventListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ralmetro.android.databinding.HorizontalDividerBinding firstDivider
            , com.ralmetro.android.databinding.TcCalendarEventDataItemBinding dataItemSecond
            , com.ralmetro.android.databinding.TcCalendarEventDataItemBinding dataItemMiddle
            , android.widget.LinearLayout containerLayout
            , com.ralmetro.android.databinding.TcCalendarEventDataItemBinding dataItemFirst
            , com.ralmetro.android.databinding.HorizontalDividerBinding secondDivider
            , android.widget.FrameLayout iconFrame
            , android.widget.TextView titleText
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , android.widget.TextView subtitleText
            , android.widget.ImageView statusIcon
            , android.widget.TextView timeText
            , android.widget.TextView valueText
            , android.widget.ImageView arrowIcon
            , android.widget.ImageView chevronIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstDivider = firstDivider;
        this.dataItemSecond = dataItemSecond;
        this.dataItemMiddle = dataItemMiddle;
        this.containerLayout = containerLayout;
        this.dataItemFirst = dataItemFirst;
        this.secondDivider = secondDivider;
        this.iconFrame = iconFrame;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.statusIcon = statusIcon;
        this.timeText = timeText;
        this.valueText = valueText;
        this.arrowIcon = arrowIcon;
        this.chevronIcon = chevronIcon;
    }

    /**
     * Implementations record a dirty bit and request a rebind; the views change only in the next
     * executeBindings pass.
     */
    public abstract void setExpanded(@Nullable Boolean expandedState);

    public abstract void setArrowVisible(@Nullable Boolean isVisible);


}
