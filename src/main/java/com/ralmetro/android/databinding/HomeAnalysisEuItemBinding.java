/*
 * Holds the views of an analysis list row: an included image container binding, the root
 * ConstraintLayout, and title and subtitle text views. It also holds the AnalysisItem being shown.
 * The constructor only stores references; view lookup, setting the item and refreshing happen in
 * HomeAnalysisEuItemBindingImpl.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisItem;

public abstract class HomeAnalysisEuItemBinding extends ViewDataBinding {

    public final ImageLoadingContainerBinding imageContainer;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Protected so the subclass's setItem can write it and its click handler can read it.
     */
    protected AnalysisItem item;

    protected HomeAnalysisEuItemBinding(Object bindingComponent, View root, int localFieldId, ImageLoadingContainerBinding imageContainer, ConstraintLayout rootLayout, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldId);
        this.imageContainer = imageContainer;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
