/*
 * Declares typed references to the views and child bindings of the modify-position layout, plus
 * two bound variables: a data-changed handler and a view model. A subclass passes the views in by
 * position through the protected constructor. It also implements the two setters, which store the
 * value, mark bindings dirty and request a rebind, and it reads the stored protected fields when
 * it recomputes the views. Callers reach views through the public final fields and read the
 * current variables through the two getters, which trigger no binding work.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Fields of a *Binding type are child bindings for included layouts, and their own views are
 * reached through them. The subclass forwards invalidation, the lifecycle owner and execution to
 * these children.
 */
public abstract class FragmentModifyPositionBinding extends ViewDataBinding {
    public final com.ralmetro.android.databinding.CommissionSectionBinding commissionSectionBottom;
    public final com.ralmetro.android.databinding.CommissionSectionBinding commissionSectionTop;
    public final android.widget.ImageView helpIcon;
    public final android.widget.TextView optionsLabel;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.ImageView bottomIcon;
    public final android.widget.ImageView arrowIcon;
    public final android.widget.ImageView infoIcon;
    public final android.widget.TextView detailsLabel;
    public final android.widget.LinearLayout detailsLayout;
    public final android.widget.TextView orderLabel;
    public final android.widget.TextView infoLabel;
    public final android.widget.TextView sideText;
    public final android.widget.LinearLayout sectionsLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.TextView hintText;
    public final android.widget.ScrollView scrollView;
    public final android.widget.ImageView detailsIcon;
    public final com.ralmetro.android.databinding.OrderSellBuySectionBinding sellBuySection;
    public final com.ralmetro.android.databinding.OrderStopLossSectionBinding stopLossSection;
    public final android.widget.LinearLayout infoLayout;
    public final android.widget.ImageView sectionIcon;
    public final com.ralmetro.android.databinding.OrderTakeProfitSectionBinding takeProfitSection;
    public final android.widget.TextView messageText;
    public final android.widget.Button submitButton;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView profitLabel;
    public final android.widget.TextView profitText;
    public final android.widget.LinearLayout extraLayout;
    public final android.widget.TextView extraLabel;
    public final android.widget.TextView extraText;
    public final com.ralmetro.android.databinding.DefaultToolbarBinding toolbar;
    /**
     * Assigned by the subclass setter and read when the subclass recomputes the handler-driven
     * texts. It is null until setDataChangedHandler has been called.
     */
    protected ua.gartevan.cosmos.ui.order.OrderDataChangedHandler mDataChangedHandler;
    /**
     * Assigned by the subclass setter and read on each binding pass to look up the LiveData and
     * flags that drive the views. It is null until setViewModel has been called.
     */
    protected ua.gartevan.cosmos.ui.order.OrderViewModel mViewModel;
    @NonNull
    public final android.widget.LinearLayout stopLossLayout;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView quantityText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.LinearLayout bottomRowLayout;
    /**
     * The parameter order is the contract with the subclass, which passes bindings-array entries
     * by position. commissionSectionBottom and commissionSectionTop share a type, as do many
     * TextView, ImageView and LinearLayout parameters, so swapping two of them would still compile
     * but would wire the wrong view to the field.
     */
    protected FragmentModifyPositionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralmetro.android.databinding.CommissionSectionBinding commissionSectionBottom
        , com.ralmetro.android.databinding.CommissionSectionBinding commissionSectionTop
        , android.widget.ImageView helpIcon
        , android.widget.TextView optionsLabel
        , android.widget.LinearLayout bottomLayout
        , android.widget.ImageView bottomIcon
        , android.widget.ImageView arrowIcon
        , android.widget.ImageView infoIcon
        , android.widget.TextView detailsLabel
        , android.widget.LinearLayout detailsLayout
        , android.widget.TextView orderLabel
        , android.widget.TextView infoLabel
        , android.widget.TextView sideText
        , android.widget.LinearLayout sectionsLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView hintText
        , android.widget.ScrollView scrollView
        , android.widget.ImageView detailsIcon
        , com.ralmetro.android.databinding.OrderSellBuySectionBinding sellBuySection
        , com.ralmetro.android.databinding.OrderStopLossSectionBinding stopLossSection
        , android.widget.LinearLayout infoLayout
        , android.widget.ImageView sectionIcon
        , com.ralmetro.android.databinding.OrderTakeProfitSectionBinding takeProfitSection
        , android.widget.TextView messageText
        , android.widget.Button submitButton
        , android.widget.LinearLayout footerLayout
        , android.widget.TextView titleText
        , android.widget.TextView profitLabel
        , android.widget.TextView profitText
        , android.widget.LinearLayout extraLayout
        , android.widget.TextView extraLabel
        , android.widget.TextView extraText
        , com.ralmetro.android.databinding.DefaultToolbarBinding toolbar, android.widget.LinearLayout stopLossLayout, android.widget.TextView priceText, android.widget.TextView labelText, android.widget.TextView quantityText, android.widget.TextView valueText, android.widget.LinearLayout bottomRowLayout) {
        // _localFieldCount sizes the base class's table of observed-field slots. The subclass
        // passes the number of localFieldIds that its onFieldChange handles.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is stored unchanged in the field of the same name, with no null check.
        this.stopLossLayout = stopLossLayout;
        this.priceText = priceText;
        this.labelText = labelText;
        this.quantityText = quantityText;
        this.valueText = valueText;
        this.bottomRowLayout = bottomRowLayout;
        this.commissionSectionBottom = commissionSectionBottom;
        this.commissionSectionTop = commissionSectionTop;
        this.helpIcon = helpIcon;
        this.optionsLabel = optionsLabel;
        this.bottomLayout = bottomLayout;
        this.bottomIcon = bottomIcon;
        this.arrowIcon = arrowIcon;
        this.infoIcon = infoIcon;
        this.detailsLabel = detailsLabel;
        this.detailsLayout = detailsLayout;
        this.orderLabel = orderLabel;
        this.infoLabel = infoLabel;
        this.sideText = sideText;
        this.sectionsLayout = sectionsLayout;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.scrollView = scrollView;
        this.detailsIcon = detailsIcon;
        this.sellBuySection = sellBuySection;
        this.stopLossSection = stopLossSection;
        this.infoLayout = infoLayout;
        this.sectionIcon = sectionIcon;
        this.takeProfitSection = takeProfitSection;
        this.messageText = messageText;
        this.submitButton = submitButton;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.profitLabel = profitLabel;
        this.profitText = profitText;
        this.extraLayout = extraLayout;
        this.extraLabel = extraLabel;
        this.extraText = extraText;
        this.toolbar = toolbar;
    }
    /**
     * The implementation stores the handler, raises its dirty bit and requests a rebind. Passing
     * null makes the handler-driven texts clear on the next pass.
     */
    public abstract void setDataChangedHandler(ua.gartevan.cosmos.ui.order.OrderDataChangedHandler dataChangedHandler);
    /**
     * The implementation stores the view model, raises its dirty bit and requests a rebind.
     * Passing null leaves texts cleared, visibility flags false and the submit button disabled on
     * the next pass.
     */
    public abstract void setViewModel(ua.gartevan.cosmos.ui.order.OrderViewModel viewModel);

    /**
     * Returns the stored reference, null before the setter has run.
     */
    public ua.gartevan.cosmos.ui.order.OrderDataChangedHandler getDataChangedHandler() {
        return mDataChangedHandler;
    }

    public ua.gartevan.cosmos.ui.order.OrderViewModel getViewModel() {
        return mViewModel;
    }
}
