/*
 * Holds typed references to the views of a single-position header: an icon, five text views and
 * two guidelines. The constructor assigns each field once from references that a subclass
 * supplies. The class declares no bound variables, so these fields are how other code reaches the
 * views.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class InstrumentSinglePositionHeaderItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView badgeText;

  public final TextView priceText;

  public final TextView changeText;

  public final TextView volumeText;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final TextView labelText;

  protected InstrumentSinglePositionHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView badgeText, TextView priceText,
      TextView changeText, TextView volumeText, Guideline startGuideline, Guideline endGuideline,
      TextView labelText) {
    // Passes the local field count to the base class, which uses it to size the slots for observed
    // values.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.badgeText = badgeText;
    this.priceText = priceText;
    this.changeText = changeText;
    this.volumeText = volumeText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.labelText = labelText;
  }
}
