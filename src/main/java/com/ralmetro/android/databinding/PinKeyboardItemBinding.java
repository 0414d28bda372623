/*
 * Abstract base binding for a PIN keyboard key, exposing its icon ImageView and label TextView to
 * callers and subclasses.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PinKeyboardItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  protected PinKeyboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    // The subclass passes the icon and label already resolved from slots 2 and 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
