/*
 * Holds the titleText view of the fund history header row, inflated from R.layout.ia. Both inflate
 * overloads return the cast binding from inflateInternal, and the shorter one supplies the default
 * DataBindingComponent. No variables are bound, so callers write the title directly.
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

public abstract class ItemHistoryFundHeadBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    protected ItemHistoryFundHeadBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public static ItemHistoryFundHeadBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryFundHeadBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Throws ClassCastException if another binding type is created for R.layout.ia.
        return (ItemHistoryFundHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ia, root, attachToRoot, component);
    }
}
