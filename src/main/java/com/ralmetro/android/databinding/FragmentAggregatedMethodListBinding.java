/*
 * Holds the views of the aggregated method list screen, including an included title binding, and
 * one variable, a BasePaymentViewModel. A concrete binding stores that variable in mViewModel when
 * setViewModel is called.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel;

public abstract class FragmentAggregatedMethodListBinding extends ViewDataBinding {

    public final LayoutPaymentTitleBinding titleLayout;
    public final View contentView;
    public final CosmosProgressBar progressBar;
    public final RecyclerView list;

    protected BasePaymentViewModel mViewModel;

    /**
     * Parameters are assigned to fields by position; viewContainer arrives as a plain View and
     * becomes contentView.
     */
    protected FragmentAggregatedMethodListBinding(Object obj, View view, int i, LayoutPaymentTitleBinding layoutTitle, View viewContainer, CosmosProgressBar pb, RecyclerView rvAddPaymentMethods) {
        super(obj, view, i);
        this.titleLayout = layoutTitle;
        this.contentView = viewContainer;
        this.progressBar = pb;
        this.list = rvAddPaymentMethods;
    }

    public abstract void setViewModel(BasePaymentViewModel viewModel);

    public BasePaymentViewModel getViewModel() {
        return mViewModel;
    }
}
