/*
 * Typed handle on the old watchlist screen layout, exposing its RecyclerView as listView and
 * holding an OldWatchlistViewModel. Inflate and bind overloads without a component substitute
 * DataBindingUtil's default and forward to the deprecated ones, which do the work through
 * ViewDataBinding. The view model is stored here but is set only through the subclass's
 * setViewModel. getViewModel just reads the field, so it returns null until a value is set.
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
 * Binding for old_fragment_watchlist.xml; its Impl subclass binds viewModel onto the views.
 */
public abstract class OldFragmentWatchlistBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  @Bindable
  protected ua.ralnorex.cosmos.ui.favourites.oldwatchlist.OldWatchlistViewModel mViewModel;

  protected OldFragmentWatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  /**
   * Abstract so the subclass can mark its dirty bit and request a rebind on each set.
   */
  public abstract void setViewModel(@Nullable ua.ralnorex.cosmos.ui.favourites.oldwatchlist.OldWatchlistViewModel viewModel);

  @Nullable
  public ua.ralnorex.cosmos.ui.favourites.oldwatchlist.OldWatchlistViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OldFragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OldFragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is non-null it supplies layout params, and attachToRoot true also adds the view to
    // it.
    return ViewDataBinding.<OldFragmentWatchlistBinding>inflateInternal(inflater, R.layout.Mc, root, attachToRoot, component);
  }

  @NonNull
  public static OldFragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OldFragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: returns a detached tree that the caller must attach.
    return ViewDataBinding.<OldFragmentWatchlistBinding>inflateInternal(inflater, R.layout.Mc, null, false, component);
  }

  public static OldFragmentWatchlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OldFragmentWatchlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (OldFragmentWatchlistBinding)bind(component, view, R.layout.Mc);
  }
}
