/*
 * Declares a binding that pairs two SectionFilterBinding children, first and second, with a frame
 * and its icon, so each half of the double filter section is reached through its own child
 * binding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SectionFiltersDoubleBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ImageView icon;

  public final SectionFilterBinding first;

  public final SectionFilterBinding second;

  protected SectionFiltersDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView icon, SectionFilterBinding first,
      SectionFilterBinding second) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.first = first;
    this.second = second;
  }
}
