/*
 * Abstract holder for the tour fragment's views: the bottom navigation bar, the fragment container
 * and the inner root ConstraintLayout. It declares no variables. The constructor stores each view
 * exactly as the subclass passes it after mapping.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class FragmentTourBinding extends ViewDataBinding {

    public final BottomNavigationView navigationBar;
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout rootLayout;

    protected FragmentTourBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView navigationBar
            , FragmentContainerView fragmentContainer
            , ConstraintLayout rootLayout
    ) {
        // The subclass passes 0 because the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationBar = navigationBar;
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
    }
}
