/*
 * Abstract binding for a row layout with one clickable view and one untyped model variable; the
 * Impl subclass supplies setModel and the bind logic. clickableView is handed in by the subclass
 * constructor from the views mapBindings found. mModel is the value getModel returns once setModel
 * stores it. The static inflate and bind overloads fill in DataBindingUtil.getDefaultComponent()
 * when no component is given and pass R.layout.rj to ViewDataBinding, which creates the concrete
 * binding.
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
 * Binding for withdrawal2_method_item.xml; its Impl subclass binds model onto the views.
 */
public abstract class Withdrawal2MethodItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View clickableView;

  @Bindable
  protected java.lang.Object mModel;

  protected Withdrawal2MethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View clickableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableView = clickableView;
  }

  /**
   * The Impl stores the model, marks it dirty and requests a rebind; a null model leaves the row's
   * text empty and its clicks without effect.
   */
  public abstract void setModel(@Nullable java.lang.Object model);

  @Nullable
  public java.lang.Object getModel() {
    return mModel;
  }

  @NonNull
  public static Withdrawal2MethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2MethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Withdrawal2MethodItemBinding>inflateInternal(inflater, R.layout.rj, root, attachToRoot, component);
  }

  @NonNull
  public static Withdrawal2MethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2MethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Withdrawal2MethodItemBinding>inflateInternal(inflater, R.layout.rj, null, false, component);
  }

  public static Withdrawal2MethodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Withdrawal2MethodItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (Withdrawal2MethodItemBinding)bind(component, view, R.layout.rj);
  }
}
