/*
 * Gives typed access to the dialog_live_chat.xml layout: one title TextView and one primary
 * Button, held as final fields on a ViewDataBinding. Each static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.C2. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 * That layout id appears in three places, and all three must change together.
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
 * Binding for dialog_live_chat.xml.
 */
public abstract class DialogLiveChatBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found by id; never reassigned.
   */
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.Button primaryButton;

  /**
   * Takes views the subclass has already located; _localFieldCount is the number of observed
   * fields and is passed to the superclass unchanged.
   */
  protected DialogLiveChatBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.Button primaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.primaryButton = primaryButton;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params and the caller must add the view.
   */
  @NonNull
  public static DialogLiveChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path for this type reaches one of the two inflateInternal calls, which pick the
   * layout by R.layout.C2.
   */
  @NonNull
  @Deprecated
  public static DialogLiveChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveChatBinding>inflateInternal(inflater, R.layout.C2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static DialogLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveChatBinding>inflateInternal(inflater, R.layout.C2, null, false, component);
  }

  /**
   * For a view that was already inflated; the result is cast to this type, so the view must come
   * from R.layout.C2.
   */
  public static DialogLiveChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLiveChatBinding)bind(component, view, R.layout.C2);
  }
}
