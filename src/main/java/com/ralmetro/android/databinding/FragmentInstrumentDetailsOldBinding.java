/*
 * Exposes the views of a layout that has a toolbar, a title text, a pager, a tab strip and an
 * included account title section, plus one bindable view model slot. The view model is written
 * only through the abstract setViewModel, whose subclass implementation also marks the binding
 * dirty and notifies listeners. It is read back through getViewModel. The binding is created with
 * the static inflate overloads or with bind on an existing view. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated variants.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for fragment_instrument_details_old.xml; its Impl subclass binds viewModel onto the views.
 */
public abstract class FragmentInstrumentDetailsOldBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final AccountTitleSectionBinding accountTitleSection;

  /**
   * Marked bindable, so notifyPropertyChanged with its id reaches registered property listeners.
   * It stays null until a view model is set.
   */
  @Bindable
  protected ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsOldViewModel mViewModel;

  /**
   * The included account title binding arrives already built from its own slot in the mapped
   * array, so this class does not inflate it.
   */
  protected FragmentInstrumentDetailsOldBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, androidx.viewpager2.widget.ViewPager2 viewPager, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView titleText, AccountTitleSectionBinding accountTitleSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.accountTitleSection = accountTitleSection;
  }

  /**
   * The subclass implementation must also flag the binding dirty and schedule a rebind. Assigning
   * the field alone schedules nothing.
   */
  public abstract void setViewModel(@Nullable ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsOldViewModel viewModel);

  @Nullable
  public ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsOldViewModel getViewModel() {
    // Returns the last value passed to setViewModel, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentInstrumentDetailsOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstrumentDetailsOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is true, the inflated tree is added to root. Otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentInstrumentDetailsOldBinding>inflateInternal(inflater, R.layout.n5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstrumentDetailsOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstrumentDetailsOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and nothing attached, so the caller is responsible for placing the
    // returned root view.
    return ViewDataBinding.<FragmentInstrumentDetailsOldBinding>inflateInternal(inflater, R.layout.n5, null, false, component);
  }

  public static FragmentInstrumentDetailsOldBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, rather than creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInstrumentDetailsOldBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInstrumentDetailsOldBinding)bind(component, view, R.layout.n5);
  }
}
