/*
 * Abstract base for the order details screen that exposes its labels, values, icons, dividers,
 * group, overnight layout and included toolbar binding as public final fields. These are filled
 * once by a generated subclass constructor. It also holds an OrderDetailsViewModel field that the
 * subclass writes through setViewModel and that getViewModel reads.
 */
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

public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Group detailsGroup;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView buyPriceBar;
    @NonNull
    public final TextView buyPriceLabel;
    @NonNull
    public final TextView buyPriceText;
    @NonNull
    public final TextView exchangeNameLabel;
    @NonNull
    public final TextView exchangeNameText;
    @NonNull
    public final TextView leverageLabel;
    @NonNull
    public final ImageView overnightBuyBar;
    @NonNull
    public final TextView leverageText;
    @NonNull
    public final TextView maxTradeSizeLabel;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final TextView maxTradeSizeText;
    @NonNull
    public final TextView minTradeSizeLabel;
    @NonNull
    public final TextView minTradeSizeText;
    @NonNull
    public final TextView overnightBuyLabel;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final TextView overnightBuyText;
    @NonNull
    public final TextView overnightTitleText;
    @NonNull
    public final ImageView fifthIcon;
    @NonNull
    public final TextView rolloverDateLabel;
    @NonNull
    public final ImageView sixthIcon;
    @NonNull
    public final TextView rolloverDateText;
    @NonNull
    public final TextView tradingHoursLabel;
    @NonNull
    public final ImageView seventhIcon;
    @NonNull
    public final TextView tradingHoursText;
    @NonNull
    public final LinearLayout overnightLayout;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    /**
     * Binding of the included toolbar layout rather than a plain view. Its own views are reached
     * through this object.
     */
    @NonNull
    public final DefaultToolbarBinding toolbarBinding;
    /**
     * Protected so that the subclass's setViewModel can store the value. It is null until that
     * call.
     */
    protected OrderDetailsViewModel viewModel;
    /**
     * Many parameters share a type (TextView, ImageView), so the compiler cannot catch a subclass
     * that passes two of them in the wrong order: the fields would then point at the wrong views.
     * The parameter order must match the field assignments below.
     */
    protected FragmentOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group detailsGroup
        , android.widget.TextView titleText
        , android.widget.ImageView buyPriceBar
        , android.widget.TextView buyPriceLabel
        , android.widget.TextView buyPriceText
        , android.widget.TextView exchangeNameLabel
        , android.widget.TextView exchangeNameText
        , android.widget.TextView leverageLabel
        , android.widget.ImageView overnightBuyBar
        , android.widget.TextView leverageText
        , android.widget.TextView maxTradeSizeLabel
        , android.widget.ImageView thirdIcon
        , android.widget.TextView maxTradeSizeText
        , android.widget.TextView minTradeSizeLabel
        , android.widget.TextView minTradeSizeText
        , android.widget.TextView overnightBuyLabel
        , android.widget.ImageView fourthIcon
        , android.widget.TextView overnightBuyText
        , android.widget.TextView overnightTitleText
        , android.widget.ImageView fifthIcon
        , android.widget.TextView rolloverDateLabel
        , android.widget.ImageView sixthIcon
        , android.widget.TextView rolloverDateText
        , android.widget.TextView tradingHoursLabel
        , android.widget.ImageView seventhIcon
        , android.widget.TextView tradingHoursText
        , android.widget.LinearLayout overnightLayout
        , android.view.View dividerTop
        , android.view.View dividerBottom
        , DefaultToolbarBinding toolbarBinding
    ) {
        // _localFieldCount is chosen by the subclass and fixes how many observed fields the base
        // class can track.
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsGroup = detailsGroup;
        this.titleText = titleText;
        this.buyPriceBar = buyPriceBar;
        this.buyPriceLabel = buyPriceLabel;
        this.buyPriceText = buyPriceText;
        this.exchangeNameLabel = exchangeNameLabel;
        this.exchangeNameText = exchangeNameText;
        this.leverageLabel = leverageLabel;
        this.overnightBuyBar = overnightBuyBar;
        this.leverageText = leverageText;
        this.maxTradeSizeLabel = maxTradeSizeLabel;
        this.thirdIcon = thirdIcon;
        this.maxTradeSizeText = maxTradeSizeText;
        this.minTradeSizeLabel = minTradeSizeLabel;
        this.minTradeSizeText = minTradeSizeText;
        this.overnightBuyLabel = overnightBuyLabel;
        this.fourthIcon = fourthIcon;
        this.overnightBuyText = overnightBuyText;
        this.overnightTitleText = overnightTitleText;
        this.fifthIcon = fifthIcon;
        this.rolloverDateLabel = rolloverDateLabel;
        this.sixthIcon = sixthIcon;
        this.rolloverDateText = rolloverDateText;
        this.tradingHoursLabel = tradingHoursLabel;
        this.seventhIcon = seventhIcon;
        this.tradingHoursText = tradingHoursText;
        this.overnightLayout = overnightLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.toolbarBinding = toolbarBinding;
    }
    /**
     * Implemented by the subclass, which also stores the value in viewModel.
     */
    public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);


    /**
     * Returns whatever setViewModel last stored, or null before the first call.
     */
    public OrderDetailsViewModel getViewModel() {
        return viewModel;
    }
}
