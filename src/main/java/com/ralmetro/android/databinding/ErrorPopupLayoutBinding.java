/*
 * Declares the typed handle for layout R.layout.r3. It exposes the title TextView found by id and
 * one bindable String, text, whose setter is left abstract for a concrete subclass to implement.
 * The inflate and bind overloads hand R.layout.r3 to the data binding library, which builds the
 * concrete binding for that layout. Overloads without a component use DataBindingUtil's default.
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
 * Binding for error_popup_layout.xml; its Impl subclass binds text onto the views.
 */
public abstract class ErrorPopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  /**
   * getText reads this field directly, so it returns null until the subclass stores a value.
   */
  @Bindable
  protected java.lang.String text;

  /**
   * The title view is the one the library located for the layout, and it is fixed for the
   * binding's lifetime.
   */
  protected ErrorPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return text;
  }

  @NonNull
  public static ErrorPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is also added to root.
    return ViewDataBinding.<ErrorPopupLayoutBinding>inflateInternal(inflater, R.layout.r3, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view carries no layout parameters until it is added
    // to one.
    return ViewDataBinding.<ErrorPopupLayoutBinding>inflateInternal(inflater, R.layout.r3, null, false, component);
  }

  public static ErrorPopupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorPopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding from R.layout.r3, so the view is expected to have been
    // inflated from that layout.
    return (ErrorPopupLayoutBinding)bind(component, view, R.layout.r3);
  }
}
