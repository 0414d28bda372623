/*
 * Declares the views of a row that shows a label beside two value texts inside a linear root. All
 * four fields are final and non-null, assigned once by the protected constructor that the
 * generated subclass calls after mapping the views. No bindable variables are declared here.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderCommissionTwoValuesItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView firstValueView;

  @NonNull
  public final TextView secondValueView;

  @NonNull
  public final LinearLayout rootLayout;

  protected OrderCommissionTwoValuesItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelView, TextView firstValueView, TextView secondValueView,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.firstValueView = firstValueView;
    this.secondValueView = secondValueView;
    this.rootLayout = rootLayout;
  }
}
