/*
 * Abstract holder for the indices section, exposing the included basic header binding and the
 * RecyclerView for the indices, both assigned once in the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeIndicesItemBinding extends ViewDataBinding {
  //views
  public final HomeHeaderItemBasicBinding headerBinding;
  public final RecyclerView recyclerView;

  protected HomeIndicesItemBinding(Object bindingComponent, View root, int localFieldCount
  , HomeHeaderItemBasicBinding headerBinding
  , RecyclerView recyclerView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
  }

}
