/*
 * Provides the typed handle for a button layout with six exposed views and eight nullable
 * variables. The variables drive the icon, label, fill, text, enabled state, progress visibility
 * and colours. Setters are abstract: the Impl stores each value, marks a dirty bit and schedules a
 * rebind. Getters simply return the stored fields. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.sb. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for layout_loading_button.xml; its Impl subclass binds iconRes, labelRes, backgroundRes, textRes, enabled, loading, textColorAttr, progressColorAttr onto the views.
 */
public abstract class LayoutLoadingButtonBinding extends ViewDataBinding {
  /**
   * The Impl's subtitle is the target of the text, text-colour and label-resource bindings.
   */
  @NonNull
  public final android.widget.TextView subtitle;

  /**
   * Shown when loading is true, and gone otherwise or when loading is null.
   */
  @NonNull
  public final android.widget.LinearLayout progressLayout;

  @NonNull
  public final android.widget.LinearLayout buttonLayout;

  /**
   * Receives iconRes as an image resource when iconRes is nonzero.
   */
  @NonNull
  public final android.widget.ImageView icon;

  /**
   * The enabled state and the background tint are applied to both button and continueButton
   * together.
   */
  @NonNull
  public final android.widget.Button button;

  @NonNull
  public final android.widget.Button continueButton;

  /**
   * Nullable boxed values: the Impl unboxes null as 0 or false and skips resource ids that are 0.
   */
  @Bindable
  protected java.lang.Integer mIconRes;

  @Bindable
  protected java.lang.Integer mLabelRes;

  @Bindable
  protected java.lang.Integer mBackgroundRes;

  @Bindable
  protected java.lang.Integer mTextRes;

  @Bindable
  protected java.lang.Boolean mEnabled;

  @Bindable
  protected java.lang.Boolean mLoading;

  @Bindable
  protected java.lang.Integer mTextColorAttr;

  @Bindable
  protected java.lang.Integer mProgressColorAttr;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the Impl passes 0.
   */
  protected LayoutLoadingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView subtitle, android.widget.LinearLayout progressLayout, android.widget.LinearLayout buttonLayout, android.widget.ImageView icon, android.widget.Button button, android.widget.Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.progressLayout = progressLayout;
    this.buttonLayout = buttonLayout;
    this.icon = icon;
    this.button = button;
    this.continueButton = continueButton;
  }

  /**
   * In the Impl each setter stores the value, sets its own dirty bit, fires notifyPropertyChanged
   * and requests a rebind; the views change only when the pending bindings execute.
   */
  public abstract void setIconRes(@Nullable java.lang.Integer iconRes);

  /**
   * Returns the last value set, even if the views have not yet been rebound.
   */
  @Nullable
  public java.lang.Integer getIconRes() {
    return mIconRes;
  }

  public abstract void setLabelRes(@Nullable java.lang.Integer labelRes);

  @Nullable
  public java.lang.Integer getLabelRes() {
    return mLabelRes;
  }

  public abstract void setBackgroundRes(@Nullable java.lang.Integer backgroundRes);

  @Nullable
  public java.lang.Integer getBackgroundRes() {
    return mBackgroundRes;
  }

  public abstract void setTextRes(@Nullable java.lang.Integer textRes);

  @Nullable
  public java.lang.Integer getTextRes() {
    return mTextRes;
  }

  /**
   * A null value leaves both buttons' enabled state untouched, but the root is disabled.
   */
  public abstract void setEnabled(@Nullable java.lang.Boolean enabled);

  @Nullable
  public java.lang.Boolean getEnabled() {
    return mEnabled;
  }

  /**
   * Null is treated as false, which hides progressLayout.
   */
  public abstract void setLoading(@Nullable java.lang.Boolean loading);

  @Nullable
  public java.lang.Boolean getLoading() {
    return mLoading;
  }

  /**
   * A value of 0 or null is skipped, so the subtitle keeps its current text colour.
   */
  public abstract void setTextColorAttr(@Nullable java.lang.Integer textColorAttr);

  @Nullable
  public java.lang.Integer getTextColorAttr() {
    return mTextColorAttr;
  }

  /**
   * Stored and notified like the others.
   */
  public abstract void setProgressColorAttr(@Nullable java.lang.Integer progressColorAttr);

  @Nullable
  public java.lang.Integer getProgressColorAttr() {
    return mProgressColorAttr;
  }

  /**
   * attachToRoot true adds the tree to root. With false, root only supplies layout parameters.
   */
  @NonNull
  public static LayoutLoadingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component reaches the binding adapters and may be null.
   */
  @NonNull
  @Deprecated
  public static LayoutLoadingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadingButtonBinding>inflateInternal(inflater, R.layout.sb, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  @NonNull
  @Deprecated
  public static LayoutLoadingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadingButtonBinding>inflateInternal(inflater, R.layout.sb, null, false, component);
  }

  public static LayoutLoadingButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an R.layout.sb tree; the result is cast to this type.
   */
  @Deprecated
  public static LayoutLoadingButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLoadingButtonBinding)bind(component, view, R.layout.sb);
  }
}
