/*
 * Holds the single amountText view of a double-line fund detail row, inflated from R.layout.ea.
 * Both inflate overloads return the cast binding from inflateInternal, and the shorter one
 * supplies the default DataBindingComponent. No variables are bound, so callers write the amount
 * directly into amountText.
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

public abstract class ItemHistoryFundDetailsDoubleLineBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;

    protected ItemHistoryFundDetailsDoubleLineBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
    }

    @NonNull
    public static ItemHistoryFundDetailsDoubleLineBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryFundDetailsDoubleLineBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Throws ClassCastException if the binding created for R.layout.ea is of another type.
        return (ItemHistoryFundDetailsDoubleLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ea, root, attachToRoot, component);
    }
}
