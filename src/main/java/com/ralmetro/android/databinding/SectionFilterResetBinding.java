/*
 * Exposes the single button text view of the filter reset layout as a public final field.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SectionFilterResetBinding extends ViewDataBinding {
  public final TextView button;

  protected SectionFilterResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
