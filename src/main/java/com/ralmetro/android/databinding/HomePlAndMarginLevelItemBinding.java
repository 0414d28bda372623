/*
 * Holds a container FrameLayout and a PlAndMarginLevelHomeItem slot; the constructor stores the
 * container after passing the component, root and field count on.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.home.items.PlAndMarginLevelHomeItem;

public abstract class HomePlAndMarginLevelItemBinding extends ViewDataBinding {
  public final FrameLayout container;

  protected PlAndMarginLevelHomeItem mItem;

  protected HomePlAndMarginLevelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
