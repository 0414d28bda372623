package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.order.details.OrderDetailsViewModel;

/**
 * This binding holds the views of the order details layout. Many fields share the TextView or
 * ImageView type, so swapping constructor parameters would still compile but wire the wrong views.
 */
public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Group detailsGroup;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final TextView eighthText;
    @NonNull
    public final TextView ninthText;
    @NonNull
    public final TextView tenthText;
    @NonNull
    public final TextView eleventhText;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final TextView twelfthText;
    @NonNull
    public final TextView thirteenthText;
    @NonNull
    public final ImageView fifthIcon;
    @NonNull
    public final TextView fourteenthText;
    @NonNull
    public final ImageView sixthIcon;
    @NonNull
    public final TextView fifteenthText;
    @NonNull
    public final TextView sixteenthText;
    @NonNull
    public final ImageView seventhIcon;
    @NonNull
    public final TextView seventeenthText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    /**
     * This field is the binding of an included toolbar layout, not a view. Its own views are
     * reached through it.
     */
    @NonNull
    public final DefaultToolbarBinding toolbarBinding;
    /**
     * The view model is null until setViewModel is called, so any binding code that reads it has
     * to handle null.
     */
    protected OrderDetailsViewModel viewModel;
    protected FragmentOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group detailsGroup
        , android.widget.TextView titleText
        , android.widget.ImageView firstIcon
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
        , android.widget.TextView fourthText
        , android.widget.TextView fifthText
        , android.widget.ImageView secondIcon
        , android.widget.TextView sixthText
        , android.widget.TextView seventhText
        , android.widget.ImageView thirdIcon
        , android.widget.TextView eighthText
        , android.widget.TextView ninthText
        , android.widget.TextView tenthText
        , android.widget.TextView eleventhText
        , android.widget.ImageView fourthIcon
        , android.widget.TextView twelfthText
        , android.widget.TextView thirteenthText
        , android.widget.ImageView fifthIcon
        , android.widget.TextView fourteenthText
        , android.widget.ImageView sixthIcon
        , android.widget.TextView fifteenthText
        , android.widget.TextView sixteenthText
        , android.widget.ImageView seventhIcon
        , android.widget.TextView seventeenthText
        , android.widget.LinearLayout contentLayout
        , android.view.View dividerTop
        , android.view.View dividerBottom
        , DefaultToolbarBinding toolbarBinding
    ) {
        // _localFieldCount is passed through unchanged. It sets how many observable fields the
        // subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsGroup = detailsGroup;
        this.titleText = titleText;
        this.firstIcon = firstIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.secondIcon = secondIcon;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.thirdIcon = thirdIcon;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.fourthIcon = fourthIcon;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fifthIcon = fifthIcon;
        this.fourteenthText = fourteenthText;
        this.sixthIcon = sixthIcon;
        this.fifteenthText = fifteenthText;
        this.sixteenthText = sixteenthText;
        this.seventhIcon = seventhIcon;
        this.seventeenthText = seventeenthText;
        this.contentLayout = contentLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.toolbarBinding = toolbarBinding;
    }
    /**
     * The subclass stores the model and schedules a rebind. Passing null is allowed by the
     * annotation.
     */
    public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);

}
