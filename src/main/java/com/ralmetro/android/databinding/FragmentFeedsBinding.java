/*
 * Base binding for the feeds screen: it holds the tab layout, view pager and toolbar passed in by
 * the subclass, and the FeedsViewModel that the subclass stores through setViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.gartevan.cosmos.ui.feeds.FeedsViewModel;

public abstract class FragmentFeedsBinding extends ViewDataBinding {

	public final TabLayout tabLayout;
	public final ViewPager2 viewPager;
	public final Toolbar toolbar;
	/**
	 * Written only by setViewModel in the subclass; it is null until set, and getViewModel returns
	 * it as stored.
	 */
	@Nullable
	protected FeedsViewModel viewModel;


	protected FragmentFeedsBinding(@Nullable Object localFieldCount, @NonNull View view, int bindingComponent
                                   , @NonNull TabLayout tabLayout
                                   , @NonNull ViewPager2 viewPager
                                   , @NonNull Toolbar toolbar
	) {
		super(localFieldCount, view, bindingComponent);
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
		this.toolbar = toolbar;
	}

	/**
	 * The implementation stores the model, sets dirty bit 0x4, notifies BR.viewModel and requests
	 * a rebind.
	 */
	public abstract void setViewModel(@Nullable FeedsViewModel viewModel);

  @Nullable
  public FeedsViewModel getViewModel() {
    return viewModel;
  }
}
