/*
 * Declares the coupon item's bindable background and text values and holds final references to its
 * seven views. A subclass supplies those views, already found in the layout, through the
 * constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

/**
 * Subclasses must pass every view as non-null, in the constructor's parameter order.
 */
@SuppressWarnings("unchecked")
public abstract class AdvancedTradeCouponItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected BackgroundRes background;
  /**
   * Like background, this value is stored for a subclass to use; nothing in this class reads it.
   */
  @Bindable
  protected String text;
  // views
  @NonNull
  public final ImageView icon;
  /**
   * The implementing class fills this from slot 3 through its id table.
   */
  @NonNull
  public final ConstraintLayout topLayout;
  /**
   * The implementing class passes the root view here, from slot 0.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;
  @NonNull
  public final TextView primaryText;
  /**
   * The implementing class assigns this view and amountText a fixed string resource on full
   * rebinds.
   */
  @NonNull
  public final TextView secondaryText;
  @NonNull
  public final TextView amountText;
  @NonNull
  public final TextView detailText;

  /**
   * @param component The bindings owner
   * @param view The root view for finding bound views
   * @param localFieldCount The local field count for allocating space for ResourceBindings and BindingClosures
   */
  protected AdvancedTradeCouponItemBinding(@Nullable Object component, @NonNull View view,
      int localFieldCount, @NonNull ImageView icon, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView amountText, @NonNull TextView detailText) {
    // localFieldCount sizes the observable slots; the implementation passes 0.
    super(component, view, localFieldCount);
    this.icon = icon;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.amountText = amountText;
    this.detailText = detailText;
  }
}
