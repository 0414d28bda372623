/*
 * Holds the single RecyclerView of a fund-transfer bottom sheet as a typed field; this class
 * declares no bound variables.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomSheetFundTransferBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected BottomSheetFundTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
