/*
 * Abstract binding for the category tabs layout: it exposes the tabs, the pager and two included
 * sections, and holds the CategoryTabsViewModel that the subclass observes. The model is null
 * until setViewModel is called, and getViewModel returns whatever was last set.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.gartevan.cosmos.ui.categories.tabs.CategoryTabsViewModel;

public abstract class FragmentCategoryTabsBinding extends ViewDataBinding {

    /**
     * The included sections are child bindings, not plain views, so their own variables are set
     * through them.
     */
    public final SearchFilterSectionBinding searchFilterSection;
    public final TabLayout tabLayout;
    protected CategoryTabsViewModel viewModel;
    public final DefaultToolbarBinding defaultToolbar;
    public final ViewPager2 viewPager;

    protected FragmentCategoryTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SearchFilterSectionBinding searchFilterSection, TabLayout tabLayout,
        DefaultToolbarBinding defaultToolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchFilterSection = searchFilterSection;
        this.tabLayout = tabLayout;
        this.defaultToolbar = defaultToolbar;
        this.viewPager = viewPager;
    }

    /**
     * Implementations store the model and schedule a rebind that re-reads all of its observables.
     */
    public abstract void setViewModel(CategoryTabsViewModel viewModel);

  @Nullable
  public CategoryTabsViewModel getViewModel() {
    return viewModel;
  }
}
