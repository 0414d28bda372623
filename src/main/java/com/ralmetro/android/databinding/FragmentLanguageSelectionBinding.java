/*
 * Declares the binding type for a layout holding a RecyclerView and a ProgressBar, and provides
 * its static factories. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.s5, and each bind overload ends in ViewDataBinding.bind with the same id. The one- and
 * three-argument forms fill in DataBindingUtil's default component. A subclass supplies the two
 * views through the protected constructor, and the public fields give direct access to them.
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
 * Binding for fragment_language_selection.xml.
 */
public abstract class FragmentLanguageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView languageList;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the concrete subclass
   * passes 0 because nothing here is observed.
   */
  protected FragmentLanguageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView languageList, android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageList = languageList;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params for the inflated view; it is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned object is cast to this type, so R.layout.s5 must be a data-binding layout whose
    // binding class extends this one.
    return ViewDataBinding.<FragmentLanguageSelectionBinding>inflateInternal(inflater, R.layout.s5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view has no parent layout params and
    // stays detached until the caller adds it.
    return ViewDataBinding.<FragmentLanguageSelectionBinding>inflateInternal(inflater, R.layout.s5, null, false, component);
  }

  public static FragmentLanguageSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLanguageSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an R.layout.s5 layout; the cast assumes the binding found or
    // created for it is of this type.
    return (FragmentLanguageSelectionBinding)bind(component, view, R.layout.s5);
  }
}
