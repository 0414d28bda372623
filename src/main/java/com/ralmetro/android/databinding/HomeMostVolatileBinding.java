/*
 * Holds the most-volatile block's included header binding, a nested placeholder binding and a
 * RecyclerView, and stores them unchanged in the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeMostVolatileBinding extends ViewDataBinding {
  public final HomeHeaderItemBinding header;

  public final ListPlaceholderBinding placeholder;

  public final RecyclerView list;

  protected HomeMostVolatileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeHeaderItemBinding header, ListPlaceholderBinding placeholder, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.placeholder = placeholder;
    this.list = list;
  }
}
