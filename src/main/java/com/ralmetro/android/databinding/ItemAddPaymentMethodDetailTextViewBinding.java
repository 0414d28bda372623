/*
 * Holds an edit text and its text input layout for a detail row, plus static factories that
 * inflate the row's layout. inflate supplies the default binding component and hands the inflater,
 * parent and attach flag on to inflateWithComponent.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.R;

public abstract class ItemAddPaymentMethodDetailTextViewBinding extends ViewDataBinding {
  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  protected ItemAddPaymentMethodDetailTextViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText inputField, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }

  public static ItemAddPaymentMethodDetailTextViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // returned root itself.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddPaymentMethodDetailTextViewBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Inflates the fixed layout resource through the base class and returns the binding typed as
    // this class.
    return ViewDataBinding.<ItemAddPaymentMethodDetailTextViewBinding>inflateInternal(inflater, R.layout.G9, root, attachToRoot, component);
  }
}
