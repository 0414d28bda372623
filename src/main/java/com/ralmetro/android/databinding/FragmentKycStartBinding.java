/*
 * Binding for a layout that exposes no id views and no variables, so it consists only of the
 * constructor and static factories. inflate creates the layout, either with a parent and an attach
 * flag or with no parent, and bind wraps a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated variants, which are the
 * only ones that name the layout resource.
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
 * Binding for fragment_kyc_start.xml.
 */
public abstract class FragmentKycStartBinding extends ViewDataBinding {
  /**
   * Passes the local field count to the base class unchanged. There are no view fields to assign.
   */
  protected FragmentKycStartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentKycStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKycStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added.
    return ViewDataBinding.<FragmentKycStartBinding>inflateInternal(inflater, R.layout.r5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKycStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKycStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view.
    return ViewDataBinding.<FragmentKycStartBinding>inflateInternal(inflater, R.layout.r5, null, false, component);
  }

  public static FragmentKycStartBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKycStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKycStartBinding)bind(component, view, R.layout.r5);
  }
}
