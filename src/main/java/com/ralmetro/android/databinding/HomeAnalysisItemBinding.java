/*
 * Holds the views of an analysis row: an included image container binding, the root
 * ConstraintLayout, and title and subtitle text views. It also holds the AnalysisItem the row
 * shows. The constructor only stores references, and HomeAnalysisItemBindingImpl does the lookup,
 * setting and refreshing.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisItem;

public abstract class HomeAnalysisItemBinding extends ViewDataBinding {

    public final ImageLoadingContainerBinding imageContainer;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Protected so the subclass can write it in setItem and read it when a click arrives.
     */
    protected AnalysisItem item;

    protected HomeAnalysisItemBinding(Object bindingComponent, View root, int localFieldId, ImageLoadingContainerBinding imageContainer, ConstraintLayout rootLayout, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldId);
        this.imageContainer = imageContainer;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
