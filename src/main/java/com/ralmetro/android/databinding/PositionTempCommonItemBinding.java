/*
 * Base binding for a layout with a root ConstraintLayout and one RadiusTextView, plus the mValue
 * slot that the subclass binds into the text view.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;

public abstract class PositionTempCommonItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RadiusTextView textView;

  /**
   * Bound variable; the subclass treats it as a string resource id, with null read as 0.
   */
  protected Integer mValue;

  protected PositionTempCommonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, RadiusTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.textView = textView;
  }
}
