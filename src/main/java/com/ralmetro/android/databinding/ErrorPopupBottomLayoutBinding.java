/*
 * Declares the typed handle for layout R.layout.q3, which has one bindable String variable and
 * exposes no views by id. The setter is left to the concrete subclass, which marks the value dirty
 * and writes it to the layout's text view, and getText returns whatever was last stored. The
 * inflate and bind overloads all delegate to the data binding library with R.layout.q3, using
 * DataBindingUtil's default component unless one is passed.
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
 * Binding for error_popup_bottom_layout.xml; its Impl subclass binds text onto the views.
 */
public abstract class ErrorPopupBottomLayoutBinding extends ViewDataBinding {
  /**
   * Null until setText stores a value.
   */
  @Bindable
  protected java.lang.String mText;

  protected ErrorPopupBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  @NonNull
  public static ErrorPopupBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorPopupBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view still gets layout parameters from root but is not added to
    // it.
    return ViewDataBinding.<ErrorPopupBottomLayoutBinding>inflateInternal(inflater, R.layout.q3, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorPopupBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorPopupBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ErrorPopupBottomLayoutBinding>inflateInternal(inflater, R.layout.q3, null, false, component);
  }

  public static ErrorPopupBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorPopupBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding from R.layout.q3, so the view is expected to have been
    // inflated from that layout.
    return (ErrorPopupBottomLayoutBinding)bind(component, view, R.layout.q3);
  }
}
