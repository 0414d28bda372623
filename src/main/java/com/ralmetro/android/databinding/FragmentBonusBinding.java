/*
 * Abstract data-binding class for a bonus layout. It exposes an included toolbar binding, a
 * SmartRefreshLayout from the com.scwang library and a RecyclerView as final fields. It declares
 * no variables. Every inflate and bind overload resolves to R.layout.b4 through ViewDataBinding,
 * which returns the concrete binding that fills the fields.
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
 * Binding for fragment_bonus.xml.
 */
public abstract class FragmentBonusBinding extends ViewDataBinding {
  /**
   * This is the binding of the included toolbar layout rather than a View, so its views are
   * reached through its own fields.
   */
  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  /**
   * It is typed as SmartRefreshLayout, so callers can use that widget's refresh methods without
   * casting.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The arguments arrive in field order (toolbarSection, refreshLayout, recyclerView), and a
   * subclass must pass them the same way.
   */
  protected FragmentBonusBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarSectionBinding toolbarSection, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarSection = toolbarSection;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default component; with attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take a caller-supplied component; the others pass the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBonusBinding>inflateInternal(inflater, R.layout.b4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBonusBinding>inflateInternal(inflater, R.layout.b4, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from R.layout.b4.
   */
  public static FragmentBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBonusBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBonusBinding)bind(component, view, R.layout.b4);
  }
}
