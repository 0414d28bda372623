/*
 * Declares the abstract data-binding base for one withdrawal request row: six TextViews resolved
 * by a subclass, plus a nullable item model that the row displays. The static inflate overloads
 * build the row from R.layout.withdrawal_request_item, and the shorter one supplies the default
 * binding component. setItem is left to the subclass, which stores the model and schedules a
 * rebind.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class WithdrawalRequestItemBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected ua.ralnorex.cosmos.ui.pagedlist.items.WithdrawalRequestItemModel mItem;

    @NonNull
    public final android.widget.TextView amountView;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.TextView feeView;
    @NonNull
    public final android.widget.TextView methodView;
    @NonNull
    public final android.widget.TextView referenceView;
    @NonNull
    public final android.widget.TextView statusView;

    protected WithdrawalRequestItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView amountView, android.widget.TextView dateView, android.widget.TextView feeView, android.widget.TextView methodView, android.widget.TextView referenceView, android.widget.TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.dateView = dateView;
        this.feeView = feeView;
        this.methodView = methodView;
        this.referenceView = referenceView;
        this.statusView = statusView;
    }
    public abstract void setItem(@Nullable ua.ralnorex.cosmos.ui.pagedlist.items.WithdrawalRequestItemModel item);
    @NonNull
    public static WithdrawalRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WithdrawalRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it, attaching
        // the view to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.withdrawal_request_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Returns the model last passed to setItem, or null if none has been set.
     */
    public ua.ralnorex.cosmos.ui.pagedlist.items.WithdrawalRequestItemModel getItem() {
        return mItem;
    }
}
