/*
 * Abstract binding for a layout with one RecyclerView and one bindable viewModel variable of type
 * OldNewsViewModel. getViewModel returns the value last stored in mViewModel, while setViewModel
 * is left to the subclass so it can mark dirty bits and notify listeners. Static factories inflate
 * R.layout.N5 or bind an existing view. Each overload without a component passes DataBindingUtil's
 * default component to its sibling.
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
 * Binding for fragment_news_old.xml; its Impl subclass binds viewModel onto the views.
 */
public abstract class FragmentNewsOldBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected ua.gartevan.cosmos.ui.feeds.news.OldNewsViewModel mViewModel;

  /**
   * The RecyclerView is supplied from the subclass's mapped view array.
   */
  protected FragmentNewsOldBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ua.gartevan.cosmos.ui.feeds.news.OldNewsViewModel viewModel);

  @Nullable
  public ua.gartevan.cosmos.ui.feeds.news.OldNewsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the view unattached, with root used only for layout parameters.
    return ViewDataBinding.<FragmentNewsOldBinding>inflateInternal(inflater, R.layout.N5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<FragmentNewsOldBinding>inflateInternal(inflater, R.layout.N5, null, false, component);
  }

  public static FragmentNewsOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsOldBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewsOldBinding)bind(component, view, R.layout.N5);
  }
}
