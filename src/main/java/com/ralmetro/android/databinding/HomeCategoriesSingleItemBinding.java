/*
 * Declares a holder with one bindable variable, categoryItem, of type Object, and no view fields;
 * subclasses decide how setting it is recorded. Static factories inflate R.layout.i8 or attach to
 * an existing view, with overloads lacking a component filling in
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for home_categories_single_item.xml; its Impl subclass binds categoryItem onto the views.
 */
public abstract class HomeCategoriesSingleItemBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.Object mCategoryItem;

  /**
   * Takes no view arguments because this type exposes no view fields.
   */
  protected HomeCategoriesSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind; setVariable with BR.categoryItem routes
   * here.
   */
  public abstract void setCategoryItem(@Nullable java.lang.Object categoryItem);

  @Nullable
  public java.lang.Object getCategoryItem() {
    // Returns the stored value as is, which may be null.
    return mCategoryItem;
  }

  @NonNull
  public static HomeCategoriesSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoriesSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; the view is added to it only if attachToRoot is true.
    return ViewDataBinding.<HomeCategoriesSingleItemBinding>inflateInternal(inflater, R.layout.i8, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCategoriesSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoriesSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and left unattached.
    return ViewDataBinding.<HomeCategoriesSingleItemBinding>inflateInternal(inflater, R.layout.i8, null, false, component);
  }

  public static HomeCategoriesSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCategoriesSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.i8 for the cast to hold.
    return (HomeCategoriesSingleItemBinding)bind(component, view, R.layout.i8);
  }
}
