/*
 * Declares the typed holder for a layout that exposes a paged list binding and a filter switcher
 * binding, plus static factories to inflate the layout or bind an existing view. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(), and all of them resolve through
 * ViewDataBinding with R.layout.h7.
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
 * Binding for fragment_tc_news.xml.
 */
public abstract class FragmentTcNewsBinding extends ViewDataBinding {
  /**
   * Both fields are nested bindings filled once by the subclass constructor; pagedList wraps a
   * view found by id, filterSwitcher an included layout.
   */
  @NonNull
  public final PagedListBinding pagedList;

  @NonNull
  public final SectionFilterSwitcherBinding filterSwitcher;

  protected FragmentTcNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, PagedListBinding pagedList, SectionFilterSwitcherBinding filterSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagedList = pagedList;
    this.filterSwitcher = filterSwitcher;
  }

  @NonNull
  public static FragmentTcNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTcNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentTcNewsBinding>inflateInternal(inflater, R.layout.h7, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTcNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTcNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentTcNewsBinding>inflateInternal(inflater, R.layout.h7, null, false, component);
  }

  public static FragmentTcNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTcNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.h7; the result is cast to this type.
    return (FragmentTcNewsBinding)bind(component, view, R.layout.h7);
  }
}
