/*
 * Declares the view fields and variable accessors for the order quantity section's data binding.
 * It holds sixteen views plus a nested commission section binding, and a separate container and
 * text pair, all assigned once in the constructor. Three variables (view model, data-changed
 * handler, views action handler) are protected fields with abstract setters and plain getters. How
 * setting a variable leads to a rebind is therefore left to the concrete binding.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.order.OrderDataChangedHandler;
import ua.gartevan.cosmos.ui.order.OrderViewModel;
import ua.gartevan.cosmos.ui.order.OrderViewsActionHandler;
import ua.gartevan.cosmos.ui.order.utils.HoldableImageView;

public abstract class OrderQuantitySectionBinding extends ViewDataBinding {


    /**
     * This is the binding of an included layout, not a View; its own variables and views are
     * reached through it.
     */
    public final CommissionSectionBinding commissionSection;
    public final TextView labelText;
    public final TextView unitText;
    public final LinearLayout unitRow;
    public final TextView minText;
    public final TextView maxText;
    public final LinearLayout stepRow;
    public final TextView stepText;
    public final EditText quantityInput;
    public final LinearLayout quantityRow;
    public final TextView hintText;
    /**
     * The step buttons use HoldableImageView, like the price section's buttons.
     */
    public final HoldableImageView incrementButton;
    public final HoldableImageView decrementButton;
    public final TextView errorText;
    public final TextView helperText;
    public final LinearLayout actionRow;
    public final TextView actionText;
    /**
     * Nothing in this class assigns these fields, so they stay null until a setter implementation
     * or same-package code stores a value.
     */
    protected OrderViewModel viewModel;
    protected OrderDataChangedHandler dataChangedHandler;
    protected OrderViewsActionHandler viewsActionHandler;

    @NonNull
  public final android.widget.LinearLayout gslContainer;

  @NonNull
  public final android.widget.TextView gslText;

  /**
   * Arguments are positional, so callers must pass views in exactly this order. The container and
   * text pair come last, after actionText.
   */
  protected OrderQuantitySectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommissionSectionBinding commissionSection
        , TextView labelText
        , TextView unitText
        , LinearLayout unitRow
        , TextView minText
        , TextView maxText
        , LinearLayout stepRow
        , TextView stepText
        , EditText quantityInput
        , LinearLayout quantityRow
        , TextView hintText
        , HoldableImageView incrementButton
        , HoldableImageView decrementButton
        , TextView errorText
        , TextView helperText
        , LinearLayout actionRow
        , TextView actionText
    , android.widget.LinearLayout gslContainer, android.widget.TextView gslText) {
        // super must run first; it records the binding component, the root and the number of
        // observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
    // The order of these assignments among final fields has no effect; each one is set exactly
    // once before the constructor returns.
    this.gslContainer = gslContainer;
    this.gslText = gslText;
        this.commissionSection = commissionSection;
        this.labelText = labelText;
        this.unitText = unitText;
        this.unitRow = unitRow;
        this.minText = minText;
        this.maxText = maxText;
        this.stepRow = stepRow;
        this.stepText = stepText;
        this.quantityInput = quantityInput;
        this.quantityRow = quantityRow;
        this.hintText = hintText;
        this.incrementButton = incrementButton;
        this.decrementButton = decrementButton;
        this.errorText = errorText;
        this.helperText = helperText;
        this.actionRow = actionRow;
        this.actionText = actionText;
    }

    /**
     * Implementations must store the argument and request a rebind for dependent views to update.
     */
    public abstract void setViewModel(OrderViewModel viewModel);
    public abstract void setDataChangedHandler(OrderDataChangedHandler dataChangedHandler);
    public abstract void setViewsActionHandler(OrderViewsActionHandler viewsActionHandler);

    /**
     * The getters return the protected fields as they are, which may be null.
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
