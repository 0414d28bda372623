/*
 * Holds the two text views of the payment-method detail row and inflates that layout through data
 * binding. ItemManagePaymentMethodDetailBindingImpl fills both fields from the views tagged
 * detail_title and detail_value. It declares no variables, and its executeBindings only clears the
 * dirty flags, so callers set the text on these views themselves.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemManagePaymentMethodDetailBinding extends ViewDataBinding {

    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;
    /**
     * Stores the bound views of the layout.
     *
     * @param bindingComponent Data binding component.
     * @param root View of the layout, which contains this binding.
     * @param LocalFieldCount number of local fields.
     */
    protected ItemManagePaymentMethodDetailBinding(Object bindingComponent, View root, int LocalFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView valueText
        ) {
        super(bindingComponent, root, LocalFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public static ItemManagePaymentMethodDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
            // Passes DataBindingUtil's default component on, so both overloads end in the same
            // inflateInternal call.
            return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ItemManagePaymentMethodDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast holds because data binding builds the generated Impl for
        // item_manage_payment_method_detail.
        return (ItemManagePaymentMethodDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_manage_payment_method_detail, parent, attachToParent, bindingComponent);
    }

}
