/*
 * Holds final references to the six views of the filter switcher layout: a frame with its icon, a
 * label, an arrow image, and a container with a caption. It declares no binding variables, so any
 * content or state change is made on these views directly.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SectionFilterSwitcherBinding extends ViewDataBinding {
  public final FrameLayout frame;

  public final ImageView icon;

  public final TextView label;

  public final ImageView arrow;

  public final LinearLayout container;

  public final TextView caption;

  protected SectionFilterSwitcherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frame, ImageView icon, TextView label, ImageView arrow,
      LinearLayout container, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.icon = icon;
    this.label = label;
    this.arrow = arrow;
    this.container = container;
    this.caption = caption;
  }
}
