/*
 * Holds the views of a payment line in fund details: a divider plus title, value and subtitle
 * texts, stored as public final fields by the constructor. The static inflate methods build it
 * from R.layout.ga through inflateInternal, and the three-argument form supplies the default
 * DataBindingComponent. No variables are declared, so callers fill the texts through the fields.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemHistoryFundDetailsPaymentBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * Views arrive in the order divider, title, value, subtitle, and the concrete class must keep
     * this order.
     */
    protected ItemHistoryFundDetailsPaymentBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final View dividerView, final TextView titleText, final TextView valueText, final TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ItemHistoryFundDetailsPaymentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryFundDetailsPaymentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // The cast fails with ClassCastException if a different binding type is created for
        // R.layout.ga.
        return (ItemHistoryFundDetailsPaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ga, root, attachToRoot, component);
    }

}
