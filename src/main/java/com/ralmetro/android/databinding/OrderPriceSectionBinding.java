/*
 * Base binding for the order price section. It holds final references to seven views, which the
 * constructor assigns once from the inflated layout. It also declares three variables: view model,
 * data-changed handler and views action handler. Their setters are abstract, so the concrete
 * binding stores each value and marks its views for rebinding; the getters only return the stored
 * fields.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.order.OrderDataChangedHandler;
import ua.gartevan.cosmos.ui.order.OrderViewModel;
import ua.gartevan.cosmos.ui.order.OrderViewsActionHandler;
import ua.gartevan.cosmos.ui.order.utils.HoldableImageView;

public abstract class OrderPriceSectionBinding extends ViewDataBinding {


    /**
     * These view references are fixed for the binding's lifetime. incrementButton and
     * decrementButton are the HoldableImageView type rather than plain ImageView.
     */
    public final LinearLayout rootLayout;
    public final ImageView iconView;
    public final HoldableImageView incrementButton;
    public final HoldableImageView decrementButton;
    public final EditText priceInput;
    public final TextView valueText;
    public final TextView titleText;
    /**
     * These stay null until a setter stores a value. OrderPriceSectionBindingImpl writes them in
     * its setters and reads them in executeBindings.
     */
    protected OrderViewModel viewModel;
    protected OrderDataChangedHandler dataChangedHandler;
    protected OrderViewsActionHandler viewsActionHandler;

    /**
     * _localFieldCount is the number of observables the concrete binding can register; the
     * implementation passes 3.
     */
    protected OrderPriceSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , ImageView iconView
        , HoldableImageView incrementButton
        , HoldableImageView decrementButton
        , EditText priceInput
        , TextView valueText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.incrementButton = incrementButton;
        this.decrementButton = decrementButton;
        this.priceInput = priceInput;
        this.valueText = valueText;
        this.titleText = titleText;
    }

    /**
     * Implementations must store the argument and request a rebind, or the views will not reflect
     * it.
     */
    public abstract void setViewModel(OrderViewModel viewModel);
    public abstract void setDataChangedHandler(OrderDataChangedHandler dataChangedHandler);
    public abstract void setViewsActionHandler(OrderViewsActionHandler viewsActionHandler);

    /**
     * Returns the last stored value, or null if none has been set.
     */
    public OrderViewModel getViewModel() {
        return viewModel;
    }

    public OrderDataChangedHandler getDataChangedHandler() {
        return dataChangedHandler;
    }

    public OrderViewsActionHandler getViewsActionHandler() {
        return viewsActionHandler;
    }
}
