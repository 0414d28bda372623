/*
 * Declares a binding for a layout with no exposed views or variables.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderBottomStrokeItemBinding extends ViewDataBinding {

  protected OrderBottomStrokeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
