/*
 * Abstract binding that holds final references to a filter screen's views: back and clear images,
 * title and reset texts, a LinearLayout, a RecyclerView and the ConstraintLayout root. A subclass
 * finds the views and passes them in, and the constructor forwards the binding component, root
 * view and observable field count to ViewDataBinding before storing each one.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FiltersContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout filtersLayout;

  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass registers;
   * FiltersContainerBindingImpl passes 0.
   */
  protected FiltersContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView titleText, ImageView clearButton, LinearLayout filtersLayout,
      RecyclerView filtersList, TextView resetText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.clearButton = clearButton;
    this.filtersLayout = filtersLayout;
    this.filtersList = filtersList;
    this.resetText = resetText;
    this.rootLayout = rootLayout;
  }
}
