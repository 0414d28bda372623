/*
 * Declares the view handles of home_calendar_item: eighteen view fields, including three handles
 * to separate inclusions of the same event-data layout. It also holds three bindable variables: an
 * event item and boxed highlight and pinned flags. Subclasses implement the abstract setters, and
 * those setters decide which views react to each value. The getters return the stored values as
 * they are, and any of them may still be null. Instances are created through the static inflate
 * methods, which fall back to the default binding component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.insights.calendar.TCEventItem;

public abstract class HomeCalendarItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Each of these three handles points to its own binding of the same included event-data
     * layout, so each can be given different values.
     */
    @NonNull
    public final HomeTcCalendarEventDataItemBinding eventDataFirst;
    @NonNull
    public final HomeTcCalendarEventDataItemBinding eventDataSecond;
    @NonNull
    public final HomeTcCalendarEventDataItemBinding eventDataThird;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final FrameLayout timeFrame;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ConstraintLayout detailsLayout;
    @NonNull
    public final TextView detailsText;
    @NonNull
    public final FrameLayout detailsFrame;
    @NonNull
    public final LinearLayout detailsLinear;
    @NonNull
    public final ImageView detailsIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final ImageView statusIcon;
    /**
     * Protected so that the subclass setter can assign it; null until a value is set.
     */
    @Nullable
    protected TCEventItem eventItem;
    /**
     * Boxed, so null is a possible value, and the subclass has to unbox it before use.
     */
    @Nullable
    protected Boolean highlight;
    @Nullable
    protected Boolean pinned;

    @Nullable
    public Boolean getHighlight() {
        return highlight;
    }

    /**
     * The view and include parameters follow field-declaration order, and subclasses must pass
     * them in that order.
     */
    @SuppressWarnings("unchecked")
    protected HomeCalendarItemBinding(@Nullable Object bindingComponent, @NonNull View root,
        int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        HomeTcCalendarEventDataItemBinding eventDataFirst,
        HomeTcCalendarEventDataItemBinding eventDataSecond,
        HomeTcCalendarEventDataItemBinding eventDataThird, android.widget.LinearLayout timeLayout,
        android.widget.FrameLayout timeFrame, android.widget.TextView timeText,
        androidx.constraintlayout.widget.ConstraintLayout detailsLayout,
        android.widget.TextView detailsText, android.widget.FrameLayout detailsFrame,
        android.widget.LinearLayout detailsLinear, android.widget.ImageView detailsIcon,
        android.widget.TextView titleText, android.widget.TextView subtitleText,
        android.widget.ImageView arrowIcon, android.widget.TextView valueText,
        android.widget.TextView unitText, android.widget.ImageView statusIcon) {
        // localFieldCount comes from the subclass and counts the included bindings it observes.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.eventDataFirst = eventDataFirst;
        this.eventDataSecond = eventDataSecond;
        this.eventDataThird = eventDataThird;
        this.timeLayout = timeLayout;
        this.timeFrame = timeFrame;
        this.timeText = timeText;
        this.detailsLayout = detailsLayout;
        this.detailsText = detailsText;
        this.detailsFrame = detailsFrame;
        this.detailsLinear = detailsLinear;
        this.detailsIcon = detailsIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
        this.valueText = valueText;
        this.unitText = unitText;
        this.statusIcon = statusIcon;
    }

    public static HomeCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeCalendarItemBinding)inflateInternal(inflater, R.layout.home_calendar_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Each abstract setter below is implemented by the subclass, which decides whether the new
     * value marks anything dirty.
     */
    public abstract void setEventItem(@Nullable TCEventItem eventItem);

    public abstract void setHighlight(@Nullable Boolean highlight);

    public abstract void setPinned(@Nullable Boolean pinned);


    /**
     * Returns the stored item, which is null until setEventItem has been called.
     */
    public TCEventItem getEventItem() {
        return eventItem;
    }

    public Boolean getPinned() {
        return pinned;
    }
}
