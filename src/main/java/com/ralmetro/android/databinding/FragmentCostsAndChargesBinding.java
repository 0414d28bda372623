/*
 * Holds a layout's views for a subclass binding: a LinearLayout, a ConstraintLayout, a
 * RecyclerView, a TextView and two included bindings. Each is assigned once in the constructor and
 * exposed as a public final field.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCostsAndChargesBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ButtonComponentWithIconBinding buttonComponent;
    public final ConstraintLayout layoutContainer;
    public final RecyclerView chargesList;
    public final TextView titleText;
    public final CostsAndChargesItemBinding costsItem;

    /**
     * Parameters come in the order the subclass casts them from its binding slots; the local field
     * count is passed to ViewDataBinding unchanged.
     */
    protected FragmentCostsAndChargesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout RootLayout, ButtonComponentWithIconBinding ButtonComponent
            , ConstraintLayout LayoutContainer, RecyclerView ChargesList, TextView TitleText
            , CostsAndChargesItemBinding CostsItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = RootLayout;
        this.buttonComponent = ButtonComponent;
        this.layoutContainer = LayoutContainer;
        this.chargesList = ChargesList;
        this.titleText = TitleText;
        this.costsItem = CostsItem;
    }
}
