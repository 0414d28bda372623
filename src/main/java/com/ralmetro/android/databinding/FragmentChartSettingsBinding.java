/*
 * Holds typed references to a toolbar, a text view and a spinner from layout R.layout.n4. It also
 * offers static entry points that either inflate that layout or attach to a view that is already
 * inflated. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its sibling, so every path ends in inflateInternal or
 * bind with the same layout id. The object returned is the concrete subclass that the data binding
 * library picks for that layout.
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
 * Binding for fragment_chart_settings.xml.
 */
public abstract class FragmentChartSettingsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spinner;

  /**
   * The subclass has already looked up the three views, and this constructor only stores them, so
   * the final fields never change afterwards.
   */
  protected FragmentChartSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView textView, androidx.appcompat.widget.AppCompatSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.textView = textView;
    this.spinner = spinner;
  }

  @NonNull
  public static FragmentChartSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views become children of root. A null root inflates
    // without parent layout params.
    return ViewDataBinding.<FragmentChartSettingsBinding>inflateInternal(inflater, R.layout.n4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChartSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the views are inflated detached and the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<FragmentChartSettingsBinding>inflateInternal(inflater, R.layout.n4, null, false, component);
  }

  public static FragmentChartSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChartSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of layout R.layout.n4.
    return (FragmentChartSettingsBinding)bind(component, view, R.layout.n4);
  }
}
