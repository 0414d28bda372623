/*
 * Gives typed access to the divider, subtitle, title and value views of the
 * item_history_withdrawal layout and inflates that layout. It declares no model variable or
 * setter, so nothing here writes to the views.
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

public abstract class ItemHistoryWithdrawalBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    protected ItemHistoryWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , TextView subtitleView
        , TextView titleView
        , TextView valueView
    ) {
        // Each handle is final and is set once here from the views the binding was built with.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }
    @NonNull
    public static ItemHistoryWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHistoryWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the row is added to root or only inflated against it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_history_withdrawal, root, attachToRoot, component);
    }
}
