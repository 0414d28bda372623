/*
 * Declares the R.layout.f5 binding, with typed references to an included toolbar binding, a
 * RecyclerView and the TextView statusText, and one bindable variable, mHistoryDetails. Callers
 * set the variable through the abstract setHistoryDetails; the Impl override stores it, marks it
 * dirty and schedules a rebind. getHistoryDetails just returns the stored value, which stays null
 * until it is set. The static factories inflate the layout or bind an existing view, all ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.f5.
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
 * Binding for fragment_history_trade_details.xml; its Impl subclass binds historyDetails onto the views.
 */
public abstract class FragmentHistoryTradeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView statusText;

  @Bindable
  protected ua.ralnorex.cosmos.ui.portfolio.history.details.HistoryDetailsUiModel mHistoryDetails;

  protected FragmentHistoryTradeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarSectionBinding toolbarSection, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarSection = toolbarSection;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }

  /**
   * Null is accepted: on the next pass the Impl clears the status text, the amount text and the
   * amount background.
   */
  public abstract void setHistoryDetails(@Nullable ua.ralnorex.cosmos.ui.portfolio.history.details.HistoryDetailsUiModel historyDetails);

  @Nullable
  public ua.ralnorex.cosmos.ui.portfolio.history.details.HistoryDetailsUiModel getHistoryDetails() {
    return mHistoryDetails;
  }

  @NonNull
  public static FragmentHistoryTradeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryTradeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryTradeDetailsBinding>inflateInternal(inflater, R.layout.f5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryTradeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryTradeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryTradeDetailsBinding>inflateInternal(inflater, R.layout.f5, null, false, component);
  }

  public static FragmentHistoryTradeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryTradeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHistoryTradeDetailsBinding)bind(component, view, R.layout.f5);
  }
}
