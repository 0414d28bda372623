/*
 * Base binding whose layout is a single CheckedTextView, which it holds for the implementation to
 * fill.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DesignOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView optionText;

  protected DesignOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView optionText) {
    super(_bindingComponent, _root, _localFieldCount);
    // optionText is both the only field and, in the implementation, the root view.
    this.optionText = optionText;
  }
}
