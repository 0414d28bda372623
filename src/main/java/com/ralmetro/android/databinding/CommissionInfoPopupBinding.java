/*
 * Declares the typed holder for a popup layout with no views referenced by id and no variables, so
 * the class holds only ViewDataBinding state. Its static factories inflate the layout R.layout.h1
 * through ViewDataBinding.inflateInternal or attach to a view already inflated from it, and the
 * non-deprecated overloads only add DataBindingUtil's default component.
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
 * Binding for commission_info_popup.xml.
 */
public abstract class CommissionInfoPopupBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 local fields, so no observable is watched.
   */
  protected CommissionInfoPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommissionInfoPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommissionInfoPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommissionInfoPopupBinding>inflateInternal(inflater, R.layout.h1, root, attachToRoot, component);
  }

  @NonNull
  public static CommissionInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form; layout_ attributes on the layout's root are ignored until the view is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommissionInfoPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommissionInfoPopupBinding>inflateInternal(inflater, R.layout.h1, null, false, component);
  }

  public static CommissionInfoPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommissionInfoPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommissionInfoPopupBinding)bind(component, view, R.layout.h1);
  }
}
