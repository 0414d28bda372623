/*
 * Holds the single text value of a section layout, which a subclass sets and binds to its view.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShowMoreSectionBinding extends ViewDataBinding {
  protected String mText;

  protected ShowMoreSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
