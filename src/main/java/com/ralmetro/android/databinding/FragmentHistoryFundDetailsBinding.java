/*
 * Exposes the R.layout.e5 layout's included toolbar, a RecyclerView and a TextView, plus static
 * factories to inflate the layout or bind a view inflated from it. toolbarSection is itself a
 * ToolbarSectionBinding, so the included layout gets its own binding object rather than a plain
 * view. Factories without a component pass DataBindingUtil.getDefaultComponent(), and all of them
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.e5.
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
 * Binding for fragment_history_fund_details.xml.
 */
public abstract class FragmentHistoryFundDetailsBinding extends ViewDataBinding {
  /**
   * The Impl subclass registers this as a contained binding and forwards invalidation, pending
   * checks and the lifecycle owner to it.
   */
  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView titleText;

  protected FragmentHistoryFundDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarSectionBinding toolbarSection, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarSection = toolbarSection;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentHistoryFundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryFundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller must add the
    // returned root view.
    return ViewDataBinding.<FragmentHistoryFundDetailsBinding>inflateInternal(inflater, R.layout.e5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryFundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryFundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryFundDetailsBinding>inflateInternal(inflater, R.layout.e5, null, false, component);
  }

  public static FragmentHistoryFundDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryFundDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHistoryFundDetailsBinding)bind(component, view, R.layout.e5);
  }
}
