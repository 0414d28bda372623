/*
 * Holds the totalText view of the fund details footer row, inflated from R.layout.fa. The shorter
 * inflate overload delegates with the default DataBindingComponent, and both return the cast
 * result of inflateInternal. Unlike its sibling rows, this footer's text is written by the
 * concrete binding from a string resource, not by callers.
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

public abstract class ItemHistoryFundDetailsFootBinding extends ViewDataBinding {
    @NonNull
    public final TextView totalText;

    protected ItemHistoryFundDetailsFootBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalText = totalText;
    }

    @NonNull
    public static ItemHistoryFundDetailsFootBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryFundDetailsFootBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Throws ClassCastException if another binding type is created for R.layout.fa.
        return (ItemHistoryFundDetailsFootBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fa, root, attachToRoot, component);
    }

}
