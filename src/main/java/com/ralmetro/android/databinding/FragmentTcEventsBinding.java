/*
 * Declares the typed view holder for a screen layout that exposes a LinearLayout and three nested
 * bindings, and offers static factories that either inflate the layout or attach to an already
 * inflated view. Each overload without a component argument forwards with
 * DataBindingUtil.getDefaultComponent(), and every path ends in ViewDataBinding, which returns the
 * concrete instance for R.layout.g7.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for fragment_tc_events.xml.
 */
public abstract class FragmentTcEventsBinding extends ViewDataBinding {
  /**
   * Fields are final and filled once by the subclass constructor from the view array it maps; the
   * three nested bindings give access to views inside sub-layouts.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final ListPlaceholderBinding placeholder;

  @NonNull
  public final SectionFilterResultsBinding resultsSection;

  @NonNull
  public final FiltersContainerBinding filtersContainer;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes one per included binding it watches.
   */
  protected FragmentTcEventsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootLayout, ListPlaceholderBinding placeholder, SectionFilterResultsBinding resultsSection, FiltersContainerBinding filtersContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.placeholder = placeholder;
    this.resultsSection = resultsSection;
    this.filtersContainer = filtersContainer;
  }

  @NonNull
  public static FragmentTcEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The tree is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTcEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTcEventsBinding>inflateInternal(inflater, R.layout.g7, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTcEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTcEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentTcEventsBinding>inflateInternal(inflater, R.layout.g7, null, false, component);
  }

  public static FragmentTcEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTcEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated elsewhere; the cast assumes that view came from
    // R.layout.g7.
    return (FragmentTcEventsBinding)bind(component, view, R.layout.g7);
  }
}
