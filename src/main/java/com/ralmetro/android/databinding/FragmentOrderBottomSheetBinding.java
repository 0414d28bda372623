/*
 * Binding for an order bottom sheet holding a button, an icon, a title, a spacer and four included
 * component bindings, all fixed by the constructor. It also keeps a view model slot that concrete
 * subclasses fill through setViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.order.bottomsheet.new_order.BottomDialogOrderViewModel;

public abstract class FragmentOrderBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final BuySellHeaderBinding buySellHeader;
    @NonNull
    public final ButtonComponentBinding buttonComponent;
    @NonNull
    public final DetailsClickableTitleLayoutBinding detailsTitleLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final OrderMarginInfoComponentBinding marginInfo;
    @NonNull
    public final View spacerView;
    @NonNull
    public final TextView titleText;
    protected BottomDialogOrderViewModel mViewModel;

    /**
     * The local field count goes to ViewDataBinding, while every view and nested binding is kept
     * as given in a final field.
     */
    protected FragmentOrderBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, BuySellHeaderBinding buySellHeader, ButtonComponentBinding buttonComponent,
        DetailsClickableTitleLayoutBinding detailsTitleLayout, ImageView icon,
        OrderMarginInfoComponentBinding marginInfo, View spacerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.buySellHeader = buySellHeader;
        this.buttonComponent = buttonComponent;
        this.detailsTitleLayout = detailsTitleLayout;
        this.icon = icon;
        this.marginInfo = marginInfo;
        this.spacerView = spacerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable BottomDialogOrderViewModel viewModel);

    /**
     * Returns the stored model as is. This class never assigns mViewModel, so it stays null until
     * a subclass stores one.
     */
    public BottomDialogOrderViewModel getViewModel() {
        return mViewModel;
    }
}
