/*
 * Holds the edit text, its text input layout, an icon and a caption of an editable text row, plus
 * static factories that inflate the row's layout. inflate supplies the default binding component
 * and delegates to inflateWithComponent, which inflates through the base class.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.R;

public abstract class ItemAddPaymentMethodDetailEditTextBinding extends ViewDataBinding {
  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  public final ImageView iconView;

  public final TextView captionText;

  protected ItemAddPaymentMethodDetailEditTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText inputField, TextInputLayout inputLayout,
      ImageView iconView, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.iconView = iconView;
    this.captionText = captionText;
  }

  public static ItemAddPaymentMethodDetailEditTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With it false, root only
    // supplies layout parameters.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddPaymentMethodDetailEditTextBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Inflates the fixed layout resource and returns the binding typed as this class.
    return ViewDataBinding.<ItemAddPaymentMethodDetailEditTextBinding>inflateInternal(inflater, R.layout.F9, root, attachToRoot, component);
  }
}
