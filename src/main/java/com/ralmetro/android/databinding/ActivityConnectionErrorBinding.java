/*
 * Holds typed handles for an icon, two TextViews and a Button, and inflates their layout through
 * the data-binding library. The subclass assigns the fields.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ActivityConnectionErrorBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  public final Button retryButton;

  protected ActivityConnectionErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView titleText, TextView subtitleText,
      Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.retryButton = retryButton;
  }

  /**
   * Falls back to DataBindingUtil's default component.
   */
  public static ActivityConnectionErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityConnectionErrorBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent and false, so the returned root stays detached until the caller adds it.
    return ViewDataBinding.<ActivityConnectionErrorBinding>inflateInternal(inflater, R.layout.u, null, false, component);
  }
}
