/*
 * Declares the typed fields for a layout with a RecyclerView and an ImageView, holds one bindable
 * model of type Object, and offers static factories that inflate R.layout.bf or bind an existing
 * view. setModel is left abstract so the concrete subclass can record the change and schedule a
 * rebind, while getModel just reads the stored field. Overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
 * Binding for select_country_fragment.xml; its Impl subclass binds model onto the views.
 */
public abstract class SelectCountryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView countryList;

  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * Any object is accepted, and it may be null; subclasses write it and getModel returns it
   * unchanged.
   */
  @Bindable
  protected java.lang.Object mModel;

  protected SelectCountryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView countryList, android.widget.ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryList = countryList;
    this.imageView = imageView;
  }

  /**
   * Implementations must store the value in mModel, since getModel reads only that field.
   */
  public abstract void setModel(@Nullable java.lang.Object model);

  @Nullable
  public java.lang.Object getModel() {
    return mModel;
  }

  @NonNull
  public static SelectCountryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCountryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectCountryFragmentBinding>inflateInternal(inflater, R.layout.bf, root, attachToRoot, component);
  }

  @NonNull
  public static SelectCountryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCountryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the returned view is detached, so the caller must add it to a
    // container itself.
    return ViewDataBinding.<SelectCountryFragmentBinding>inflateInternal(inflater, R.layout.bf, null, false, component);
  }

  public static SelectCountryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectCountryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectCountryFragmentBinding)bind(component, view, R.layout.bf);
  }
}
