/*
 * Declares the views and included layout bindings of the advanced-order screen for a concrete
 * binding to fill, plus one Boolean variable, enabled. The subclass passes views in constructor
 * order and implements setEnabled to store the value in mEnabled and schedule a rebind. getEnabled
 * reads that value back.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAdvancedOrderBinding extends ViewDataBinding {

    public final AppCompatImageButton actionButton;
    public final ButtonComponentBinding buttonComponent;
    public final LinearLayout container;
    public final DetailsClickableTitleLayoutBinding detailsTitleLayout;
    public final ProgressComponentBinding progressComponent;
    public final ConstraintLayout contentLayout;
    public final RecyclerView list;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView infoView;

    protected Boolean mEnabled;

    /**
     * Arguments are stored by position, so parameter names need not match the fields they land in;
     * for example tvAdvancedOrderAskLabel becomes titleView and tvAdvancedOrderInfo becomes
     * infoView.
     */
    protected FragmentAdvancedOrderBinding(Object obj, View view, int i, AppCompatImageButton ibtnAction, ButtonComponentBinding layoutAction, LinearLayout llAdvancedOrderContainer, DetailsClickableTitleLayoutBinding layoutDetails, ProgressComponentBinding layoutProgress, ConstraintLayout clAdvancedOrder, RecyclerView rvAdvancedOrder, TextView tvAdvancedOrderAskLabel, TextView tvAdvancedOrderBidLabel, TextView tvAdvancedOrderInfo) {
        super(obj, view, i);
        this.actionButton = ibtnAction;
        this.buttonComponent = layoutAction;
        this.container = llAdvancedOrderContainer;
        this.detailsTitleLayout = layoutDetails;
        this.progressComponent = layoutProgress;
        this.contentLayout = clAdvancedOrder;
        this.list = rvAdvancedOrder;
        this.titleView = tvAdvancedOrderAskLabel;
        this.subtitleView = tvAdvancedOrderBidLabel;
        this.infoView = tvAdvancedOrderInfo;
    }

    public abstract void setEnabled(Boolean enabled);

    /**
     * Returns null until setEnabled has stored a value.
     */
    public Boolean getEnabled() {
        return mEnabled;
    }
}
