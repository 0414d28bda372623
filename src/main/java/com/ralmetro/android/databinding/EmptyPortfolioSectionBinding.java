/*
 * Exposes an icon and three text views of a portfolio section as final fields, plus one bindable
 * Boolean, isLoading, whose setter is left abstract. getIsLoading returns whatever the concrete
 * setter last stored, and returns null if nothing was set. The inflate overloads create the
 * layout, the bind overloads wrap an existing view, and the forms without a component use
 * DataBindingUtil's default one.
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
 * Binding for empty_portfolio_section.xml.
 */
public abstract class EmptyPortfolioSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView radiusText;

  /**
   * Backs getIsLoading. It is written only by the subclass setter and is null until then.
   */
  @Bindable
  protected java.lang.Boolean mIsLoading;

  /**
   * The views are assigned in the order icon, title, subtitle, radius text, which matches slots 1
   * to 4 of the implementation's id table.
   */
  protected EmptyPortfolioSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView title, android.widget.TextView subtitle, android.widget.TextView radiusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.radiusText = radiusText;
  }

  /**
   * The implementation in this package stores the value in mIsLoading, marks it dirty, notifies
   * listeners and requests a rebind.
   */
  public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

  @Nullable
  public java.lang.Boolean getIsLoading() {
    // Returns the stored Boolean as is, with no unboxing, so a caller must handle null.
    return mIsLoading;
  }

  @NonNull
  public static EmptyPortfolioSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyPortfolioSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass through with the fixed layout id.
    return ViewDataBinding.<EmptyPortfolioSectionBinding>inflateInternal(inflater, R.layout.n3, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyPortfolioSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyPortfolioSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<EmptyPortfolioSectionBinding>inflateInternal(inflater, R.layout.n3, null, false, component);
  }

  public static EmptyPortfolioSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyPortfolioSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind result is cast to this type, so the view should come from this layout.
    return (EmptyPortfolioSectionBinding)bind(component, view, R.layout.n3);
  }
}
