/*
 * Base type for a question mark layout that holds an optional Integer iconResId, whose abstract
 * setter a subclass applies to the view.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionMarkComponentLayoutBinding extends ViewDataBinding {
  protected Integer iconResId;

  protected QuestionMarkComponentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcon(Integer value);
}
