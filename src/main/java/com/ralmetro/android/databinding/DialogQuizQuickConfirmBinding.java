/*
 * Gives typed access to a dialog layout that has a title text view and an action button of a
 * loading-button widget type. The subclass constructor fills the two public fields once. The
 * static inflate and bind overloads create or attach an instance through ViewDataBinding with one
 * layout resource, and they use DataBindingUtil's default component unless one is passed.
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
 * Binding for dialog_quiz_quick_confirm.xml.
 */
public abstract class DialogQuizQuickConfirmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Declared with the custom loading-button type, so the view in this slot of the layout must be
   * that widget, or the subclass's cast fails at construction.
   */
  @NonNull
  public final ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton actionButton;

  protected DialogQuizQuickConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

  @NonNull
  public static DialogQuizQuickConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuizQuickConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQuizQuickConfirmBinding>inflateInternal(inflater, R.layout.L2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQuizQuickConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuizQuickConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses the same layout as the other overloads but with no parent. No container layout
    // parameters are applied and the view is not attached.
    return ViewDataBinding.<DialogQuizQuickConfirmBinding>inflateInternal(inflater, R.layout.L2, null, false, component);
  }

  public static DialogQuizQuickConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuizQuickConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogQuizQuickConfirmBinding)bind(component, view, R.layout.L2);
  }
}
