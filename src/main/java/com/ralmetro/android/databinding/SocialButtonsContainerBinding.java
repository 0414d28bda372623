/*
 * Gives typed access to the layout R.layout.dh, exposing a LinearLayout, a ConstraintLayout and
 * three image buttons as five final fields, with no bindable variables. The subclass constructor
 * supplies the views, and the fields stay fixed after that. Callers get an instance from an
 * inflate overload, or from bind on an existing view. Each route reaches ViewDataBinding with the
 * same layout id and uses DataBindingUtil's default component unless one is passed explicitly.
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
 * Binding for social_buttons_container.xml.
 */
public abstract class SocialButtonsContainerBinding extends ViewDataBinding {
  /**
   * Held as a LinearLayout, so orientation and weights can be changed without a cast.
   */
  @NonNull
  public final android.widget.LinearLayout buttonRow;

  @NonNull
  public final android.widget.ImageView primaryButton;

  /**
   * Held with its concrete type, so ConstraintLayout-specific calls need no cast.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageView secondaryButton;

  @NonNull
  public final android.widget.ImageView tertiaryButton;

  /**
   * Arguments come in the subclass's order. The three ImageView parameters share a type, so a
   * swapped order would compile and attach buttons to the wrong fields.
   */
  protected SocialButtonsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout buttonRow, android.widget.ImageView primaryButton, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView secondaryButton, android.widget.ImageView tertiaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRow = buttonRow;
    this.primaryButton = primaryButton;
    this.rootLayout = rootLayout;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  /**
   * With attachToRoot false, the caller adds getRoot() to a parent itself.
   */
  @NonNull
  public static SocialButtonsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialButtonsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialButtonsContainerBinding>inflateInternal(inflater, R.layout.dh, root, attachToRoot, component);
  }

  @NonNull
  public static SocialButtonsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialButtonsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return ViewDataBinding.<SocialButtonsContainerBinding>inflateInternal(inflater, R.layout.dh, null, false, component);
  }

  public static SocialButtonsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must already be inflated from this layout. The result is cast to this type.
   */
  @Deprecated
  public static SocialButtonsContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (SocialButtonsContainerBinding)bind(component, view, R.layout.dh);
  }
}
