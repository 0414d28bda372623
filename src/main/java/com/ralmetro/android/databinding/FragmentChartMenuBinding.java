/*
 * Abstract binding for the chart menu layout that keeps fixed references to its fragment
 * container, root layout, expandable toolbar and progress bar. It declares no bound variables, so
 * callers set up these views directly.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar;

public abstract class FragmentChartMenuBinding extends ViewDataBinding {

    /**
     * A FragmentContainerView hosts fragments added through a FragmentManager; this binding only
     * keeps the reference and never writes to it.
     */
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout rootLayout;
    public final ExpandableToolbar toolbar;
    public final ProgressBar progressBar;

    protected FragmentChartMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FragmentContainerView fragmentContainer, ConstraintLayout rootLayout,
        ExpandableToolbar toolbar, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }
}
