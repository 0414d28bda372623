/*
 * Abstract holder for the tour container's views: the navigation bar, root layout, divider,
 * ViewPager2, and the included overlay and intro bindings. The constructor stores each reference
 * as given, and the subclass decides which mapped slot fills each field.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class FragmentTourContainerBinding extends ViewDataBinding {

    public final BottomNavigationView navigationBar;
    public final TourIntroBinding introBinding;
    public final TourOverlayBinding overlayBinding;
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final ViewPager2 viewPager;

    /**
     * Overlay comes before intro here, while the fields declare intro first. Callers must follow
     * this constructor order, since swapping the two included bindings would not fail the casts.
     */
    protected FragmentTourContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView navigationBar
            , TourOverlayBinding overlayBinding
            , TourIntroBinding introBinding
            , ConstraintLayout rootLayout
            , View dividerView
            , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationBar = navigationBar;
        this.introBinding = introBinding;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.overlayBinding = overlayBinding;
        this.viewPager = viewPager;
    }
}
