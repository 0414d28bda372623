/*
 * Base type for a section of two RecyclerViews that keeps a visibility flag for each. It declares
 * no setters, so a subclass supplies them and applies the flags.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class QuickButtonsSectionBinding extends ViewDataBinding {
  public final RecyclerView firstList;

  public final RecyclerView secondList;

  protected Boolean firstListVisible;

  protected Boolean secondListVisible;

  protected QuickButtonsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstList, RecyclerView secondList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstList = firstList;
    this.secondList = secondList;
  }
}
