/*
 * Declares the views of a multi-position header row: two icons, a title, two labels, a container
 * and a guideline. The class has no data variable and no inflate helpers; the implementation only
 * fills the left label with a fixed localized string.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class InstrumentMultiPositionsHeaderItemBinding extends ViewDataBinding {
  public final ImageView firstIcon;

  public final MaterialTextView titleView;

  public final ImageView secondIcon;

  public final TextView leftLabel;

  public final LinearLayout container;

  public final TextView rightLabel;

  public final Guideline guideline;

  /**
   * Parameter order must match the casts in the implementation's constructor, which takes each
   * view from a fixed bindings slot.
   */
  protected InstrumentMultiPositionsHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstIcon, MaterialTextView titleView, ImageView secondIcon,
      TextView leftLabel, LinearLayout container, TextView rightLabel, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.titleView = titleView;
    this.secondIcon = secondIcon;
    this.leftLabel = leftLabel;
    this.container = container;
    this.rightLabel = rightLabel;
    this.guideline = guideline;
  }

}
