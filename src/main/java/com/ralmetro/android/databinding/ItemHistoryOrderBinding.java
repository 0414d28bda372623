/*
 * Declares the views of an order history row (title, icon, content and details layouts, and price,
 * quantity and status texts) together with a nullable OrderHistoryItemModel field. The static
 * inflate methods build the row from R.layout.ja through inflateInternal, and the three-argument
 * form supplies the default DataBindingComponent. setModel is abstract, so the concrete binding
 * decides how a new model is stored and applied to the views. getModel returns the field as it
 * stands.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.pagedlist.items.OrderHistoryItemModel;

public abstract class ItemHistoryOrderBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final ImageView iconView;
    /**
     * Protected and not final, unlike the view fields, so the concrete binding can replace it.
     */
    @Nullable
    protected OrderHistoryItemModel model;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;

    /**
     * Views arrive in the order title, icon, content, details, price, quantity, status, and
     * subclasses must pass them in this order.
     */
    protected ItemHistoryOrderBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView titleText, final ImageView iconView, final RelativeLayout contentLayout, final LinearLayout detailsLayout, final TextView priceText, final TextView quantityText, final TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.statusText = statusText;
    }

    @NonNull
    public static ItemHistoryOrderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryOrderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // The cast fails with ClassCastException if the binding created for R.layout.ja is not a
        // subclass of this type.
        return (ItemHistoryOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ja, root, attachToRoot, component);
    }

    public abstract void setModel(@Nullable final OrderHistoryItemModel p0);


    /**
     * Reads the field directly with no lock; the result is null until a subclass assigns it.
     */
    public OrderHistoryItemModel getModel() {
        return model;
    }
}
