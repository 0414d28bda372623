/*
 * Exposes the title, subtitle and value text views of the payment-methods row and inflates that
 * layout through data binding. ItemManagePaymentMethodsBindingImpl hands these views over from
 * fixed slots of its mapped bindings array and keeps the ConstraintLayout root private. No
 * variables are bound, so the row's text is set from outside.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemManagePaymentMethodsBinding extends ViewDataBinding {

    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView valueText;
    /**
     * Stores the bound views of the layout.
     *
     * @param bindingComponent Data binding component.
     * @param root View of the layout, which contains this binding.
     * @param LocalFieldCount number of local fields.
     */
    protected ItemManagePaymentMethodsBinding(Object bindingComponent, View root, int LocalFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
        ) {
        super(bindingComponent, root, LocalFieldCount);
        // The parameters come in title, subtitle, value order, while the Impl takes them from
        // slots 2, 3 and 1, matching its viewIds entries for title_text, subtitle_text and
        // value_text.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public static ItemManagePaymentMethodsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
            return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ItemManagePaymentMethodsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ItemManagePaymentMethodsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_manage_payment_methods, parent, attachToParent, bindingComponent);
    }

}
