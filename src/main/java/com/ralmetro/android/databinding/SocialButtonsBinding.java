/*
 * Gives typed access to the layout R.layout.ch, exposing three image buttons as final fields and
 * declaring no bindable variables. The subclass constructor looks the buttons up and passes them
 * in order, and callers then set listeners or images on them directly. Instances come from the
 * inflate overloads or from bind on an existing view. All of these resolve the same layout id
 * through ViewDataBinding, using DataBindingUtil's default component unless one is passed.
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
 * Binding for social_buttons.xml.
 */
public abstract class SocialButtonsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView primaryButton;

  @NonNull
  public final android.widget.ImageView secondaryButton;

  @NonNull
  public final android.widget.ImageView tertiaryButton;

  /**
   * The order is primary, secondary, tertiary, matching the subclass's slots 1, 2 and 3. All three
   * share a type, so a swap would still compile but attach the buttons to the wrong fields.
   */
  protected SocialButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView primaryButton, android.widget.ImageView secondaryButton, android.widget.ImageView tertiaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  /**
   * attachToRoot decides whether LayoutInflater adds the tree to root. With false, the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static SocialButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialButtonsBinding>inflateInternal(inflater, R.layout.ch, root, attachToRoot, component);
  }

  @NonNull
  public static SocialButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root's layout parameters are not resolved against a container.
    return ViewDataBinding.<SocialButtonsBinding>inflateInternal(inflater, R.layout.ch, null, false, component);
  }

  public static SocialButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must already be inflated from this layout. The result is cast to this type.
   */
  @Deprecated
  public static SocialButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SocialButtonsBinding)bind(component, view, R.layout.ch);
  }
}
