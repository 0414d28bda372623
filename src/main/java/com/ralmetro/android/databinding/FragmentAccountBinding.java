/*
 * Declares the typed handle for layout R.layout.H3, which nests a ToolbarSectionBinding for an
 * included layout alongside a RecyclerView found by id. There are no bindable variables here; the
 * included binding carries its own. The inflate and bind overloads give R.layout.H3 to the data
 * binding library, which creates the concrete subclass and fills both fields, using
 * DataBindingUtil's default component unless one is passed.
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
 * Binding for fragment_account.xml: the toolbar section and the menu list.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  /**
   * The included layout's own binding, so its views are reached through it rather than through
   * fields on this class.
   */
  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarSectionBinding toolbarSection, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarSection = toolbarSection;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.H3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root has no layout parameters until the caller adds it to
    // one.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.H3, null, false, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding from R.layout.H3, so the view is expected to have been
    // inflated from that layout.
    return (FragmentAccountBinding)bind(component, view, R.layout.H3);
  }
}
