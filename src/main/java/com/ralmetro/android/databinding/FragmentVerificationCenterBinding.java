/*
 * Base type for the verification center screen's binding. It exposes a tab strip, a toolbar and a
 * ViewPager2, and holds a VerificationCenterViewModel whose setter is left to the concrete
 * binding. The constructor only stores the three views and passes the local field count to
 * ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.gartevan.cosmos.ui.documents.VerificationCenterViewModel;

public abstract class FragmentVerificationCenterBinding extends ViewDataBinding {

    public final TabLayout tabs;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;
    protected VerificationCenterViewModel mViewModel;

    protected FragmentVerificationCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TabLayout tabs, Toolbar toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(VerificationCenterViewModel ViewModel);

    public VerificationCenterViewModel getViewModel() {
        return mViewModel;
    }
}
