/*
 * Abstract binding type for the payment provider row. It holds the five views the generated
 * subclass pulls from the layout, plus the bindable viewModel variable. The subclass supplies
 * setViewModel and the binding logic, and callers reach the views through the public final fields.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel;

public abstract class LayoutPaymentProviderBinding extends ViewDataBinding {

    //region - Variables
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AppCompatImageView selectedIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected BasePaymentViewModel viewModel;
    //endregion - Variables

    protected LayoutPaymentProviderBinding(Object bindingComponent,
                                           View root,
                                           int localFieldCount,
                                           ImageView iconView,
                                           AppCompatImageView selectedIcon,
                                           ConstraintLayout rootLayout,
                                           TextView titleText,
                                           TextView subtitleText) {
        // localFieldCount tells the base class how many observable slots to reserve; the generated
        // subclass passes 1.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.selectedIcon = selectedIcon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    //region - Variables Getters & Setters
    public abstract void setViewModel(@Nullable BasePaymentViewModel variable);
    //endregion - Variables Getters & Setters

    public BasePaymentViewModel getViewModel() {
        return viewModel;
    }
}
