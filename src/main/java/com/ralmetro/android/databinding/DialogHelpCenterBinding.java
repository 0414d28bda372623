/*
 * Gives typed access to the container, help icon and WebView of the help center dialog and carries
 * a bindable Boolean loading value. setLoading is abstract and the concrete subclass implements it
 * by storing the value in mLoading; getLoading returns that field. The inflate and bind overloads
 * create the binding for R.layout.A2. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones that call ViewDataBinding.inflateInternal or bind.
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
 * Binding for dialog_help_center.xml.
 */
public abstract class DialogHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.ImageView helpIcon;

  /**
   * The WebView is handed over as inflated; this class sets no client, settings or content on it.
   */
  @NonNull
  public final android.webkit.WebView webView;

  @Bindable
  protected Boolean mLoading;

  protected DialogHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.widget.ImageView helpIcon, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.helpIcon = helpIcon;
    this.webView = webView;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static DialogHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHelpCenterBinding>inflateInternal(inflater, R.layout.A2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogHelpCenterBinding>inflateInternal(inflater, R.layout.A2, null, false, component);
  }

  public static DialogHelpCenterBinding bind(@NonNull View view) {
    // For a view that is already inflated from this layout; the binding that is found or created
    // is returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHelpCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHelpCenterBinding)bind(component, view, R.layout.A2);
  }
}
