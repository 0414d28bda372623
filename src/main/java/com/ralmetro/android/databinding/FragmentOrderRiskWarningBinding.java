/*
 * Declares the views and the view-model variable of the order risk-warning screen as a base for a
 * concrete binding. That subclass supplies the views from its inflated layout and implements
 * setViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;

import ua.gartevan.cosmos.ui.order.warning.OrderRiskWarningViewModel;

public abstract class FragmentOrderRiskWarningBinding extends ViewDataBinding {
    // views
    public final LinearLayout containerLayout;
    public final Button confirmButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailTextOne;
    public final TextView detailTextTwo;
    public final ButtonEditText warningEditText;
    public final TextView warningText;
    public final Button dismissButton;
    public final TextView footerText;
    public final View dividerView;
    /**
     * Binding of an included toolbar layout rather than a view; the subclass invalidates and
     * executes it together with its own bindings.
     */
    public final DefaultToolbarBinding toolbar;
    // variables
    protected OrderRiskWarningViewModel viewModel;

    /**
     * The views arrive already looked up and are stored once in final fields. _localFieldCount is
     * the number of observable slots the concrete subclass tracks.
     */
    protected FragmentOrderRiskWarningBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout
        , Button confirmButton
        , TextView titleText
        , TextView subtitleText
        , TextView detailTextOne
        , TextView detailTextTwo
        , ButtonEditText warningEditText
        , TextView warningText
        , Button dismissButton
        , TextView footerText
        , View dividerView
        , DefaultToolbarBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailTextOne = detailTextOne;
        this.detailTextTwo = detailTextTwo;
        this.warningEditText = warningEditText;
        this.warningText = warningText;
        this.dismissButton = dismissButton;
        this.footerText = footerText;
        this.dividerView = dividerView;
        this.toolbar = toolbar;
    }

    /**
    * setViewModel
    */
    public abstract void setViewModel(OrderRiskWarningViewModel viewModel);

    /**
     * Returns whatever the concrete setViewModel last stored, or null before it is called.
     */
    public OrderRiskWarningViewModel getViewModel() {
        return viewModel;
    }
}
