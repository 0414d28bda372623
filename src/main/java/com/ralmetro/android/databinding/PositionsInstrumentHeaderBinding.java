/*
 * Holds typed references to the views of a layout with five text views, four icons, three rows,
 * two constraint layouts, a badge and a divider View. The class is abstract; a subclass finds the
 * views and passes them in. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding, then assigns each field.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class PositionsInstrumentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView badgeText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final LinearLayout rowThird;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Parameters follow a different order from the fields; a subclass must pass views in this order,
   * since same-typed views swapped by mistake still compile.
   */
  protected PositionsInstrumentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconFirst, View divider, TextView textFirst, TextView textSecond,
      ImageView iconSecond, ImageView iconThird, ImageView iconFourth,
      LinearLayout rowFirst, ConstraintLayout layoutFirst, LinearLayout rowSecond,
      MaterialTextView badgeText, ConstraintLayout layoutSecond, TextView textThird,
      LinearLayout rowThird, TextView textFourth, TextView textFifth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
    this.divider = divider;
    this.iconFirst = iconFirst;
    this.iconFourth = iconFourth;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.textFifth = textFifth;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }
}
