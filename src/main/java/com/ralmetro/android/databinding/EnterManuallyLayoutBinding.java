/*
 * Exposes a submit button and four nested single-input bindings of a manual-entry layout as final
 * fields, so callers reach each input's own views through its binding. The constructor stores all
 * five once. The inflate overloads create the layout, the bind overloads wrap an existing view,
 * and the overloads without a component forward DataBindingUtil's default one to the deprecated
 * forms.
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
 * Binding for enter_manually_layout.xml.
 */
public abstract class EnterManuallyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton submitButton;

  /**
   * The four inputs are child bindings of included layouts, not plain views. Their views are
   * reached through these objects.
   */
  @NonNull
  public final OnboadringSingleInputLayoutBinding thirdInput;

  @NonNull
  public final OnboadringSingleInputLayoutBinding firstInput;

  @NonNull
  public final OnboadringSingleInputLayoutBinding secondInput;

  @NonNull
  public final OnboadringSingleInputLayoutBinding fourthInput;

  /**
   * The parameter order is third, first, second, fourth, not numeric order. A subclass must pass
   * the includes in exactly that order, or the fields will hold the wrong inputs.
   */
  protected EnterManuallyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton submitButton, OnboadringSingleInputLayoutBinding thirdInput, OnboadringSingleInputLayoutBinding firstInput, OnboadringSingleInputLayoutBinding secondInput, OnboadringSingleInputLayoutBinding fourthInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.thirdInput = thirdInput;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.fourthInput = fourthInput;
  }

  @NonNull
  public static EnterManuallyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterManuallyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass through with the fixed layout id.
    return ViewDataBinding.<EnterManuallyLayoutBinding>inflateInternal(inflater, R.layout.o3, root, attachToRoot, component);
  }

  @NonNull
  public static EnterManuallyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterManuallyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent.
    return ViewDataBinding.<EnterManuallyLayoutBinding>inflateInternal(inflater, R.layout.o3, null, false, component);
  }

  public static EnterManuallyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnterManuallyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result, so the view should come from this layout.
    return (EnterManuallyLayoutBinding)bind(component, view, R.layout.o3);
  }
}
