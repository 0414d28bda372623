/*
 * Holds thirteen views of a layout (two FrameLayout containers and eleven TextViews) and a view
 * model reference. A concrete subclass passes the views to the protected constructor, which stores
 * each one once after the ViewDataBinding call. How the model is stored and bound is left to the
 * subclass through setViewModel, and getViewModel reads it back.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.documents.id.UploadIdViewModel;

public abstract class FragmentUploadIdBinding extends ViewDataBinding {

    public final TextView descriptionView;

    public final FrameLayout frontContainer;

    public final TextView frontStatusView;

    public final TextView frontTitleView;

    public final TextView thirdHintView;

    public final FrameLayout backContainer;

    public final TextView backStatusView;

    public final TextView backTitleView;

    public final TextView titleView;

    public final TextView fifthHintView;

    public final TextView firstHintView;

    public final TextView fourthHintView;

    public final TextView secondHintView;

    /**
     * Stays null until a subclass assigns it; getViewModel returns it as is.
     */
    protected UploadIdViewModel viewModel;

    /**
     * The hint parameters are not in numeric order (third, then fifth, first, fourth, second).
     * Callers must follow this order exactly, because eleven parameters are TextView and a swap
     * would still compile.
     */
    protected FragmentUploadIdBinding(Object bindingComponent, View root, 
            int localFieldCount, TextView descriptionView, FrameLayout frontContainer,
            TextView frontStatusView, TextView frontTitleView, TextView thirdHintView,
            FrameLayout backContainer, TextView backStatusView, TextView backTitleView,
            TextView titleView, TextView fifthHintView, TextView firstHintView,
            TextView fourthHintView, TextView secondHintView) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionView = descriptionView;
        this.frontContainer = frontContainer;
        this.frontStatusView = frontStatusView;
        this.frontTitleView = frontTitleView;
        this.thirdHintView = thirdHintView;
        this.backContainer = backContainer;
        this.backStatusView = backStatusView;
        this.backTitleView = backTitleView;
        this.titleView = titleView;
        this.fifthHintView = fifthHintView;
        this.firstHintView = firstHintView;
        this.fourthHintView = fourthHintView;
        this.secondHintView = secondHintView;
    }

    /**
     * An implementation has to write the viewModel field, or getViewModel keeps returning null.
     */
    public abstract void setViewModel(UploadIdViewModel viewModel);

    public UploadIdViewModel getViewModel() {
        return viewModel;
    }
}
