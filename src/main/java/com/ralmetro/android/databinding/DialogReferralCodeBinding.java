/*
 * Gives typed access to a dialog layout with a Material text input container, a loading-style
 * submit button, an image and two text views. The subclass constructor fills the five public
 * fields once. The static inflate and bind overloads create or attach an instance through
 * ViewDataBinding with one layout resource, and they use DataBindingUtil's default component
 * unless one is given.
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
 * Binding for dialog_referral_code.xml.
 */
public abstract class DialogReferralCodeBinding extends ViewDataBinding {
  /**
   * The subclass casts slot 1 to this Material type, so the layout's code_input_layout view must
   * be one.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout codeInputLayout;

  @NonNull
  public final ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton submitButton;

  @NonNull
  public final android.widget.TextView errorText;

  @NonNull
  public final android.widget.ImageView closeIcon;

  @NonNull
  public final android.widget.TextView hintText;

  /**
   * Fields are assigned from the parameters in the same order. errorText and hintText are both
   * TextViews, so a swapped argument would compile and bind each name to the other view.
   */
  protected DialogReferralCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputLayout codeInputLayout, ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton submitButton, android.widget.TextView errorText, android.widget.ImageView closeIcon, android.widget.TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInputLayout = codeInputLayout;
    this.submitButton = submitButton;
    this.errorText = errorText;
    this.closeIcon = closeIcon;
    this.hintText = hintText;
  }

  @NonNull
  public static DialogReferralCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReferralCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The four-argument form is where inflation happens. The three-argument overload forwards here
    // with the default component.
    return ViewDataBinding.<DialogReferralCodeBinding>inflateInternal(inflater, R.layout.O2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReferralCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogReferralCodeBinding>inflateInternal(inflater, R.layout.O2, null, false, component);
  }

  public static DialogReferralCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReferralCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReferralCodeBinding)bind(component, view, R.layout.O2);
  }
}
