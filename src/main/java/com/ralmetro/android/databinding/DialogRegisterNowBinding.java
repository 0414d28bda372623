/*
 * Abstract data binding for the register-now dialog layout, holding the included button
 * component's binding and the notice text view as public fields set once by the constructor. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with the dialog_register_now layout.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class DialogRegisterNowBinding extends ViewDataBinding {
  public final ButtonComponentBinding button;

  public final TextView noticeText;

  protected DialogRegisterNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonComponentBinding button, TextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.noticeText = noticeText;
  }

  public static DialogRegisterNowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was registered with DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRegisterNowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_register_now, root, attachToRoot, component);
  }
}
