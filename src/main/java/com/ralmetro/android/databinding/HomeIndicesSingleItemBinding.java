/*
 * Abstract holder for one indices row: a root ConstraintLayout, three TextViews and a divider,
 * assigned once in the constructor and exposed as final fields; it declares no bound variables.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeIndicesSingleItemBinding extends ViewDataBinding {
  //views
  public final ConstraintLayout rootLayout;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;
  public final View divider;

  /**
   * The subclass decides which inflated view fills each parameter.
   */
  protected HomeIndicesSingleItemBinding(Object bindingComponent, View root, int localFieldCount
  , ConstraintLayout rootLayout
  , TextView firstText
  , TextView secondText
  , TextView thirdText
  , View divider
  ) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.divider = divider;
  }

}
