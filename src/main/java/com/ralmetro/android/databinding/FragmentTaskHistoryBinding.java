/*
 * Exposes the task history screen's empty-state text, its icon image and its RecyclerView as final
 * fields, set once in the constructor. Instances come from the static inflate overloads or from
 * bind on a view already inflated from this layout. Each goes through ViewDataBinding with either
 * the default component or one the caller supplies.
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
 * Binding for fragment_task_history.xml.
 */
public abstract class FragmentTaskHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final android.widget.ImageView imageIcon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerList;

  /**
   * FragmentTaskHistoryBindingImpl passes slots 1 to 3 in this order; the views are stored
   * unchanged.
   */
  protected FragmentTaskHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView emptyText, android.widget.ImageView imageIcon, androidx.recyclerview.widget.RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.imageIcon = imageIcon;
    this.recyclerList = recyclerList;
  }

  @NonNull
  public static FragmentTaskHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot adds the inflated view to root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns its binding, typed as this class.
    return ViewDataBinding.<FragmentTaskHistoryBinding>inflateInternal(inflater, R.layout.d7, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against one.
    return ViewDataBinding.<FragmentTaskHistoryBinding>inflateInternal(inflater, R.layout.d7, null, false, component);
  }

  public static FragmentTaskHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (FragmentTaskHistoryBinding)bind(component, view, R.layout.d7);
  }
}
