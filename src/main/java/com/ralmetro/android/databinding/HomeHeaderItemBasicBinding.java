/*
 * Abstract holder for a basic two-text header, exposing both TextViews as final fields set in the
 * constructor; it declares no bound variables.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HomeHeaderItemBasicBinding extends ViewDataBinding {
  //views
  public final TextView firstText;
  public final TextView secondText;

  protected HomeHeaderItemBasicBinding(Object bindingComponent, View root, int localFieldCount
  , TextView firstText
  , TextView secondText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

}
