/*
 * Holds typed, final references to the views of one inflated layout so callers reach them without
 * lookups: text views, three icons, three rows, a badge, a pill text, and two nested bindings for
 * included sections. The class is abstract; a subclass locates each view and passes it to the
 * constructor, which only stores the references and forwards the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PositionInstrumentDetailHeaderSingleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView footerText;

  /**
   * Nested binding of an included layout; it has the same type as indicatorTop, so both sections
   * share one set of field names.
   */
  @NonNull
  public final AttachOrderIndicatorSectionBinding indicatorBottom;

  @NonNull
  public final AttachOrderIndicatorSectionBinding indicatorTop;

  @NonNull
  public final ImageView iconPrimary;

  @NonNull
  public final ImageView iconSecondary;

  @NonNull
  public final ImageView iconTertiary;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RadiusTextView pillText;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final LinearLayout rowThird;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialTextView badgeText;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters come in a different order from the field declarations, so a subclass must pass
   * views in this parameter order; swapping two views of the same type still compiles and binds
   * the wrong view.
   */
  protected PositionInstrumentDetailHeaderSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintRoot, TextView titleText,
      TextView subtitleText, ImageView iconPrimary, ImageView iconSecondary,
      ImageView iconTertiary, LinearLayout rowFirst, LinearLayout rowSecond,
      MaterialTextView badgeText, LinearLayout rowThird, TextView labelText,
      AttachOrderIndicatorSectionBinding indicatorTop,
      AttachOrderIndicatorSectionBinding indicatorBottom, TextView valueText,
      RadiusTextView pillText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.footerText = footerText;
    this.indicatorBottom = indicatorBottom;
    this.indicatorTop = indicatorTop;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.iconTertiary = iconTertiary;
    this.labelText = labelText;
    this.pillText = pillText;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.badgeText = badgeText;
    this.valueText = valueText;
  }
}
