/*
 * Declares the views of a commission row: a title text and a value text inside a linear root. They
 * are final fields that the generated subclass fills once through the constructor, and this class
 * declares no bindable variables.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderCommissionItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final LinearLayout rootLayout;

  protected OrderCommissionItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView valueView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
    this.rootLayout = rootLayout;
  }
}
