/*
 * Gives typed access to the cancel button, the options list and the title of the feedback-options
 * dialog layout (R.layout.x2) and creates the binding for it. Each inflate overload without a
 * component goes to a deprecated overload with DataBindingUtil's default component, which calls
 * ViewDataBinding.inflateInternal with the layout id. bind wraps an existing view the same way.
 * The returned object is the concrete subclass, which passes the three views into the protected
 * constructor.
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
 * Binding for dialog_feedback_options.xml.
 */
public abstract class DialogFeedbackOptionsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button cancelButton;

  /**
   * Exposed as a plain RecyclerView; this class sets nothing on it, so the caller configures the
   * list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView optionsList;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * _localFieldCount tells the parent how many observable fields to track; the subclass passes 0.
   */
  protected DialogFeedbackOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button cancelButton, androidx.recyclerview.widget.RecyclerView optionsList, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.optionsList = optionsList;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogFeedbackOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackOptionsBinding>inflateInternal(inflater, R.layout.x2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFeedbackOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the tree is inflated without layout
    // parameters from any parent.
    return ViewDataBinding.<DialogFeedbackOptionsBinding>inflateInternal(inflater, R.layout.x2, null, false, component);
  }

  public static DialogFeedbackOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFeedbackOptionsBinding)bind(component, view, R.layout.x2);
  }
}
