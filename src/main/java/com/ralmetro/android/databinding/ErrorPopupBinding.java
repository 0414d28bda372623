/*
 * Declares the typed handle for the popup layout R.layout.p3. It exposes the messageView TextView
 * and two bindable resource-id variables, while the concrete subclass supplies the setters that
 * mark them dirty and push them onto views. The static inflate and bind overloads all end in the
 * data binding library's inflateInternal or bind, which build that subclass for the layout.
 * Overloads without a component pass DataBindingUtil's default component.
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
 * Binding for error_popup.xml; its Impl subclass binds titleResId, iconResId onto the views.
 */
public abstract class ErrorPopupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView messageView;

  /**
   * Held as a boxed Integer, so it stays null until set, and the getter returns the stored value
   * even before any binding pass has run.
   */
  @Bindable
  protected java.lang.Integer mTitleResId;

  @Bindable
  protected java.lang.Integer mIconResId;

  protected ErrorPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
  }

  /**
   * Implemented by the subclass, which also flags the value so the next binding pass applies it.
   */
  public abstract void setTitleResId(@Nullable java.lang.Integer titleResId);

  @Nullable
  public java.lang.Integer getTitleResId() {
    return mTitleResId;
  }

  public abstract void setIconResId(@Nullable java.lang.Integer iconResId);

  @Nullable
  public java.lang.Integer getIconResId() {
    return mIconResId;
  }

  /**
   * When attachToRoot is true the inflated view is also added to root; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static ErrorPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorPopupBinding>inflateInternal(inflater, R.layout.p3, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ErrorPopupBinding>inflateInternal(inflater, R.layout.p3, null, false, component);
  }

  public static ErrorPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding from the layout id given here, so the view is expected to
    // have been inflated from R.layout.p3.
    return (ErrorPopupBinding)bind(component, view, R.layout.p3);
  }
}
