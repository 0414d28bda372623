/*
 * Holds the views of a single-line fund detail row: a divider plus title, value and subtitle
 * texts, set once by the constructor as public final fields. The static inflate methods build it
 * from R.layout.ha through inflateInternal, and the three-argument form supplies the default
 * DataBindingComponent. No variables are declared, so callers write the texts directly.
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

public abstract class ItemHistoryFundDetailsSingleLineBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * Views arrive in the order divider, title, value, subtitle, and the concrete subclass must
     * pass them in that order.
     */
    protected ItemHistoryFundDetailsSingleLineBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final View dividerView, final TextView titleText, final TextView valueText, final TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ItemHistoryFundDetailsSingleLineBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryFundDetailsSingleLineBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Throws ClassCastException if the binding created for R.layout.ha is not of this type.
        return (ItemHistoryFundDetailsSingleLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ha, root, attachToRoot, component);
    }
}
