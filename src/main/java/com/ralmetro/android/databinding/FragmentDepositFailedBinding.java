/*
 * Holds direct references to the deposit-failure layout's views plus a slot for its view model.
 * FragmentDepositFailedBindingImpl resolves each view from the inflated root and hands it to the
 * protected constructor. The constructor stores each view in a public final field, so screen code
 * can reach it without a lookup. The view model lives in a protected field that subclasses fill
 * through setViewModel and that getViewModel reads back.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.ralnorex.cosmos.ui.payment.result.PaymentResultViewModel;

public abstract class FragmentDepositFailedBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned only in the constructor, so a binding keeps the same
     * view instances for its whole life.
     */
    public final TextView statusTitleView;
    public final ConstraintLayout contentLayout;
    public final ImageView closeIconView;
    public final ImageView statusIconView;
    public final AppCompatImageView primaryIconView;
    public final AppCompatImageView secondaryIconView;
    public final ImageView badgeIconView;
    public final ImageView arrowIconView;
    public final FrameLayout progressContainer;
    public final LinearLayout actionsLayout;
    public final LinearLayout detailsLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView itemsList;
    public final TextView amountTextView;
    public final TextView confirmButtonText;
    public final TextView dateTextView;
    public final TextView referenceTextView;
    public final TextView secondaryTextView;
    public final TextView reasonTextView;
    public final TextView hintTextView;
    public final TextView retryButtonText;
    public final View dividerView;

    /**
     * Null until setViewModel stores a value.
     */
    protected PaymentResultViewModel viewModel;

    /**
     * Many parameters share a type, for example nine are TextView and four are ImageView, so
     * swapping two arguments still compiles but wires the wrong view; callers must follow this
     * exact order.
     */
    protected FragmentDepositFailedBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView statusTitleView,
            ConstraintLayout contentLayout,
            ImageView closeIconView,
            ImageView statusIconView,
            AppCompatImageView primaryIconView,
            AppCompatImageView secondaryIconView,
            ImageView badgeIconView,
            ImageView arrowIconView,
            FrameLayout progressContainer,
            LinearLayout actionsLayout,
            LinearLayout detailsLayout,
            LinearLayout footerLayout,
            RecyclerView itemsList,
            TextView amountTextView,
            TextView confirmButtonText,
            TextView dateTextView,
            TextView referenceTextView,
            TextView secondaryTextView,
            TextView reasonTextView,
            TextView hintTextView,
            TextView retryButtonText,
            View dividerView) {
        // localFieldCount sizes the base class's table of observed fields;
        // FragmentDepositFailedBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.statusTitleView = statusTitleView;
        this.contentLayout = contentLayout;
        this.closeIconView = closeIconView;
        this.statusIconView = statusIconView;
        this.primaryIconView = primaryIconView;
        this.secondaryIconView = secondaryIconView;
        this.badgeIconView = badgeIconView;
        this.arrowIconView = arrowIconView;
        this.progressContainer = progressContainer;
        this.actionsLayout = actionsLayout;
        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.itemsList = itemsList;
        this.amountTextView = amountTextView;
        this.confirmButtonText = confirmButtonText;
        this.dateTextView = dateTextView;
        this.referenceTextView = referenceTextView;
        this.secondaryTextView = secondaryTextView;
        this.reasonTextView = reasonTextView;
        this.hintTextView = hintTextView;
        this.retryButtonText = retryButtonText;
        this.dividerView = dividerView;
    }

    /**
     * Each subclass decides whether storing a view model also schedules a rebind.
     */
    public abstract void setViewModel(PaymentResultViewModel viewModel);


    /**
     * Returns the last stored view model, or null if none was set.
     */
    public PaymentResultViewModel getViewModel() {
        return viewModel;
    }
}
