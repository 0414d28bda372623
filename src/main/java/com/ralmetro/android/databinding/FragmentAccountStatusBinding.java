/*
 * Declares the abstract data-binding class for an account status screen. It holds final references
 * to an included toolbar binding, a RecyclerView and the npi title, key-entry, send-button and
 * popup views, plus a nullable isLoading variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.J3, and the shown Impl subclass fills
 * these fields from the mapped view tree. Callers reach views through the fields and set isLoading
 * through the abstract setter.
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
 * Binding for fragment_account_status.xml; its Impl subclass binds isLoading onto the views.
 */
public abstract class FragmentAccountStatusBinding extends ViewDataBinding {
  /**
   * This is the binding of the included toolbar layout, not a View; its own fields give access to
   * the toolbar's views.
   */
  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView npiFirstTitle;

  @NonNull
  public final android.widget.EditText npiFirstKey;

  @NonNull
  public final android.widget.TextView npiSecondTitle;

  @NonNull
  public final android.widget.EditText npiSecondKey;

  @NonNull
  public final android.widget.Button npiSendButton;

  @NonNull
  public final android.widget.TextView npiPopupText;

  @Bindable
  protected java.lang.Boolean mIsLoading;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track. The Impl passes 1,
   * and uses that slot for the included toolbar binding.
   */
  protected FragmentAccountStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarSectionBinding toolbarSection, androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView npiFirstTitle, android.widget.EditText npiFirstKey, android.widget.TextView npiSecondTitle,
      android.widget.EditText npiSecondKey, android.widget.Button npiSendButton, android.widget.TextView npiPopupText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarSection = toolbarSection;
    this.recyclerView = recyclerView;
    this.npiFirstTitle = npiFirstTitle;
    this.npiFirstKey = npiFirstKey;
    this.npiSecondTitle = npiSecondTitle;
    this.npiSecondKey = npiSecondKey;
    this.npiSendButton = npiSendButton;
    this.npiPopupText = npiPopupText;
  }

  /**
   * The subclass stores the value, sets its dirty bit and schedules a rebind.
   */
  public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

  /**
   * Returns the last value passed to setIsLoading, or null if none was passed.
   */
  @Nullable
  public java.lang.Boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentAccountStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads let a caller pass its own component. inflateInternal inflates
   * R.layout.J3 and returns the binding built for it.
   */
  @NonNull
  @Deprecated
  public static FragmentAccountStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountStatusBinding>inflateInternal(inflater, R.layout.J3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so no container layout parameters are applied to the root.
   */
  @NonNull
  @Deprecated
  public static FragmentAccountStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountStatusBinding>inflateInternal(inflater, R.layout.J3, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated elsewhere from R.layout.J3.
   */
  public static FragmentAccountStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountStatusBinding)bind(component, view, R.layout.J3);
  }
}
