/*
 * Abstract binding holding one Button and a nullable enabled flag; it declares no setter, so the
 * subclass supplies one.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class PrimaryButtonComponentBinding extends ViewDataBinding {

  public final Button button;

  protected Boolean enabled;

  protected PrimaryButtonComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
