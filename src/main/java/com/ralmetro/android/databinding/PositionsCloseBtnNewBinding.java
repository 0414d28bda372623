/*
 * Base binding for a layout with a root ConstraintLayout and one TextView, holding the Integer
 * value a subclass binds into the text.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PositionsCloseBtnNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView textView;

  protected Integer mValue;

  /**
   * The text view comes before the root in the parameter list, the reverse of the field order;
   * subclasses pass views in this order.
   */
  protected PositionsCloseBtnNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ConstraintLayout constraintRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.constraintRoot = constraintRoot;
  }

  public abstract void setValue(@Nullable Integer value);

    public Integer getValue() {
        return mValue;
    }
}
