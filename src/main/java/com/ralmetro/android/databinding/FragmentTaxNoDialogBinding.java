/*
 * Exposes the tax number dialog's RecyclerView and icon image as final fields, set once in the
 * constructor. The static inflate overloads create the layout, and bind wraps a view already
 * inflated from it. Both go through ViewDataBinding with the default or a caller-given component.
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
 * Binding for fragment_tax_no_dialog.xml.
 */
public abstract class FragmentTaxNoDialogBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerList;

  @NonNull
  public final android.widget.ImageView imageIcon;

  /**
   * The arguments are positional: FragmentTaxNoDialogBindingImpl passes slot 1 as the list and
   * slot 2 as the icon.
   */
  protected FragmentTaxNoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerList, android.widget.ImageView imageIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.imageIcon = imageIcon;
  }

  @NonNull
  public static FragmentTaxNoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot adds the inflated view to root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaxNoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns its binding, typed as this class.
    return ViewDataBinding.<FragmentTaxNoDialogBinding>inflateInternal(inflater, R.layout.e7, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaxNoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaxNoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against one.
    return ViewDataBinding.<FragmentTaxNoDialogBinding>inflateInternal(inflater, R.layout.e7, null, false, component);
  }

  public static FragmentTaxNoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaxNoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (FragmentTaxNoDialogBinding)bind(component, view, R.layout.e7);
  }
}
