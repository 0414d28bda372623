/*
 * Declares the views of a fund history row: a divider and four text views, set once in the
 * constructor and exposed as public final fields. The static inflate methods inflate R.layout.da
 * through ViewDataBinding.inflateInternal and cast the result to this type; the three-argument
 * form supplies the default DataBindingComponent. The row declares no data variable, so callers
 * fill the texts directly through the fields.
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

public abstract class ItemHistoryFundBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * The argument order (divider, title, value, subtitle, label) differs from the field order,
     * and subclasses must pass views in this parameter order.
     */
    protected ItemHistoryFundBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final View divider, final TextView titleText, final TextView valueText, final TextView subtitleText, final TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
    }

    @NonNull
    public static ItemHistoryFundBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryFundBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // The cast holds only if the binding created for R.layout.da is a subclass of this type;
        // otherwise a ClassCastException is thrown.
        return (ItemHistoryFundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.da, root, attachToRoot, component);
    }
}
