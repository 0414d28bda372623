/*
 * Abstract binding for a layout whose one bound view, a ProgressBar, is exposed as a public field.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutProgressBarWithTextBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  protected LayoutProgressBarWithTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar) {
    // The local observable field count is handed straight to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
