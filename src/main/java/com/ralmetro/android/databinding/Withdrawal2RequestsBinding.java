/*
 * Abstract binding for a screen layout that includes two child layouts, exposed as the nested
 * bindings pagedList and sectionFilters so callers reach their views through them. The subclass
 * constructor binds both children and passes them to this constructor, which stores them in final
 * fields. The static inflate and bind overloads supply DataBindingUtil.getDefaultComponent() when
 * no component is given and pass R.layout.tj to ViewDataBinding, which returns the concrete
 * binding.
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
 * Binding for withdrawal2_requests.xml.
 */
public abstract class Withdrawal2RequestsBinding extends ViewDataBinding {
  /**
   * The child layout's own binding, created by PagedListBinding.bind in the Impl; this binding
   * sets no variables on it.
   */
  @NonNull
  public final PagedListBinding pagedList;

  /**
   * Obtained through DataBindingUtil.bind in the Impl, which picks the binding class from the
   * child view's layout tag and is then cast to this type.
   */
  @NonNull
  public final SectionFiltersDoubleBinding sectionFilters;

  protected Withdrawal2RequestsBinding(Object _bindingComponent, View _root, int _localFieldCount, PagedListBinding pagedList, SectionFiltersDoubleBinding sectionFilters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagedList = pagedList;
    this.sectionFilters = sectionFilters;
  }

  @NonNull
  public static Withdrawal2RequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2RequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Withdrawal2RequestsBinding>inflateInternal(inflater, R.layout.tj, root, attachToRoot, component);
  }

  @NonNull
  public static Withdrawal2RequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2RequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Withdrawal2RequestsBinding>inflateInternal(inflater, R.layout.tj, null, false, component);
  }

  public static Withdrawal2RequestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Withdrawal2RequestsBinding bind(@NonNull View view, @Nullable Object component) {
    return (Withdrawal2RequestsBinding)bind(component, view, R.layout.tj);
  }
}
