/*
 * Abstract base for a placeholder binding that passes its component, root view and tracked-field
 * count up unchanged.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PositionsListPlaceholderBinding extends ViewDataBinding {

  protected PositionsListPlaceholderBinding(Object obj, View view, int localFieldCount) {
    super(obj, view, localFieldCount);
  }
}
