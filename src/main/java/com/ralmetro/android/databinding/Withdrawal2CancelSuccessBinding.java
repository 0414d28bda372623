/*
 * Base binding for the layout R.layout.kj, whose one exposed child is a Button. It declares no
 * variables. inflate creates a new hierarchy and can attach it to a parent, and bind wraps a view
 * that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads take the component directly and
 * do the work.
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
 * Binding for withdrawal2_cancel_success.xml.
 */
public abstract class Withdrawal2CancelSuccessBinding extends ViewDataBinding {
  /**
   * Set by the subclass constructor from the mapped views. The binding attaches no click handling
   * to it.
   */
  @NonNull
  public final android.widget.Button button;

  protected Withdrawal2CancelSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static Withdrawal2CancelSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Chooses the default component so that callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2CancelSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params. The view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<Withdrawal2CancelSuccessBinding>inflateInternal(inflater, R.layout.kj, root, attachToRoot, component);
  }

  @NonNull
  public static Withdrawal2CancelSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2CancelSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attach, so the view comes back detached.
    return ViewDataBinding.<Withdrawal2CancelSuccessBinding>inflateInternal(inflater, R.layout.kj, null, false, component);
  }

  public static Withdrawal2CancelSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Withdrawal2CancelSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an R.layout.kj hierarchy.
    return (Withdrawal2CancelSuccessBinding)bind(component, view, R.layout.kj);
  }
}
