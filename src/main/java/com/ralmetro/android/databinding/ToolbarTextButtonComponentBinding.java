/*
 * Base binding for layout R.layout.Yh. It exposes a label TextView and three bindable values:
 * visible, enabled and text. The getters return the stored fields directly, while the setters are
 * abstract. The concrete class's setters store the value, set a dirty bit and request a rebind, so
 * a getter reflects a new value before the views change. Factories inflate or bind with the layout
 * id and use DataBindingUtil's default component when none is given.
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
 * Binding for toolbar_text_button_component.xml; its Impl subclass binds visible, enabled, text onto the views.
 */
public abstract class ToolbarTextButtonComponentBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, which the concrete class maps to id label.
   */
  @NonNull
  public final android.widget.TextView label;

  /**
   * Boxed so it can be null; the concrete class unboxes null as false, which hides the root.
   */
  @Bindable
  protected java.lang.Boolean mVisible;

  /**
   * A null value unboxes to false in the concrete class, which disables the root.
   */
  @Bindable
  protected java.lang.Boolean mEnabled;

  /**
   * The concrete class shows this text in the TextView from slot 2, not in label.
   */
  @Bindable
  protected java.lang.String mText;

  protected ToolbarTextButtonComponentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  /**
   * Each abstract setter is implemented by the concrete class, which stores the value and
   * schedules a rebind.
   */
  public abstract void setVisible(@Nullable java.lang.Boolean visible);

  @Nullable
  public java.lang.Boolean getVisible() {
    return mVisible;
  }

  public abstract void setEnabled(@Nullable java.lang.Boolean enabled);

  @Nullable
  public java.lang.Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  @NonNull
  public static ToolbarTextButtonComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarTextButtonComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ToolbarTextButtonComponentBinding>inflateInternal(inflater, R.layout.Yh, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarTextButtonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarTextButtonComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ToolbarTextButtonComponentBinding>inflateInternal(inflater, R.layout.Yh, null, false, component);
  }

  public static ToolbarTextButtonComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarTextButtonComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds before the cast.
    return (ToolbarTextButtonComponentBinding)bind(component, view, R.layout.Yh);
  }
}
