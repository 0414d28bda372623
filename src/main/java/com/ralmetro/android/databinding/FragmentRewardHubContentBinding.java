/*
 * Holds the single RecyclerView of the reward hub content layout, which the implementing class
 * sets once from the views it finds.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRewardHubContentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

  protected FragmentRewardHubContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
