/*
 * Holds typed references to the views of a layout with six text views, four icons, three rows,
 * three constraint layouts, a frame and a badge. The class is abstract; a subclass finds the views
 * and passes them to the constructor. The constructor assigns each field and forwards the binding
 * component, root and observed-field count to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class PositionsInstrumentDetailHeaderMutiBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView badgeText;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Four icons and six text views share types, so the name decides which view a caller gets; the
   * subclass casts each from a fixed slot.
   */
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
  public final ConstraintLayout layoutThird;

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
  public final TextView textSixth;

  @NonNull
  public final TextView textThird;

  /**
   * Parameter order differs from field order, mixing icons, texts and layouts; a subclass must
   * follow this order, since swapping two views of the same type still compiles and binds the
   * wrong view.
   */
  protected PositionsInstrumentDetailHeaderMutiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconFirst, TextView textFirst, TextView textSecond,
      LinearLayout rowFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth,
      FrameLayout frameContainer, LinearLayout rowSecond, ConstraintLayout layoutFirst,
      ConstraintLayout layoutSecond, MaterialTextView badgeText, ConstraintLayout layoutThird,
      TextView textThird, LinearLayout rowThird, TextView textFourth, TextView textFifth,
      TextView textSixth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
    this.frameContainer = frameContainer;
    this.iconFirst = iconFirst;
    this.iconFourth = iconFourth;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.textFifth = textFifth;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textSixth = textSixth;
    this.textThird = textThird;
  }
}
