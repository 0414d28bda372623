/*
 * Creates or attaches a binding for a dialog layout that exposes no views and no variables. The
 * inflate overloads build a fresh view tree from the fixed layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that has already been inflated.
 * Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated forms that take one.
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
 * Binding for dialog_terms_of_bonus.xml.
 */
public abstract class DialogTermsOfBonusBinding extends ViewDataBinding {
  protected DialogTermsOfBonusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogTermsOfBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTermsOfBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot are passed through unchanged together with the fixed layout id.
    return ViewDataBinding.<DialogTermsOfBonusBinding>inflateInternal(inflater, R.layout.Q2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTermsOfBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTermsOfBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false inflate the layout detached, so the caller must add the root view to
    // a hierarchy itself.
    return ViewDataBinding.<DialogTermsOfBonusBinding>inflateInternal(inflater, R.layout.Q2, null, false, component);
  }

  public static DialogTermsOfBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTermsOfBonusBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the shared bind call is cast to this type, so the view passed in should come
    // from this same layout.
    return (DialogTermsOfBonusBinding)bind(component, view, R.layout.Q2);
  }
}
