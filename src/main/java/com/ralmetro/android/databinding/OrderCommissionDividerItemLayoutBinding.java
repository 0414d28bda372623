/*
 * Declares the binding for a divider item layout, holding the divider view that a subclass locates
 * and passes to the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderCommissionDividerItemLayoutBinding extends ViewDataBinding {

  public final View dividerView;

  protected OrderCommissionDividerItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
  }
}
