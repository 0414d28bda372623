/*
 * Declares the views of the pending-withdrawal screen, an included title binding and a status
 * text, and holds the WithdrawStateViewModel that a subclass binds through the abstract setter.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.withdraw.result.WithdrawStateViewModel;

public abstract class WithdrawPendingFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LayoutWithdrawTitleBinding titleBinding;
    @NonNull
    public final TextView statusView;
    @Bindable
    protected WithdrawStateViewModel mStateViewModel;

    protected WithdrawPendingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutWithdrawTitleBinding titleBinding
        , TextView statusView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBinding = titleBinding;
        this.statusView = statusView;
    }
    /**
     * The getter below returns the value last stored through this setter, or null before the first
     * call.
     */
    public abstract void setStateViewModel(@Nullable WithdrawStateViewModel stateViewModel);

    public WithdrawStateViewModel getStateViewModel() {
        return mStateViewModel;
    }
}
