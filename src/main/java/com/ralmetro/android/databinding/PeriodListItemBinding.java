/*
 * Abstract base binding that holds the title MaterialTextView of a period list item; the subclass
 * resolves the view and passes it in.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class PeriodListItemBinding extends ViewDataBinding {
  public final MaterialTextView titleText;

  protected PeriodListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
