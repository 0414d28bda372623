/*
 * Holds references to the views of the deposit bottom layout and the DepositAmountInfo and Boolean
 * visibility values bound to them. The subclass supplies both setters, and the getters return what
 * was stored.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.entity.DepositAmountInfo;

public abstract class LayoutDepositBottomBinding extends ViewDataBinding {
  public final TextView actionText;

  public final ConstraintLayout contentLayout;

  public final View divider;

  public final ImageView icon;

  public final TextView titleText;

  public final ConstraintLayout visibilityLayout;

  protected DepositAmountInfo mInfo;

  /**
   * Boxed, so it stays null until setVisible is called, and getVisible returns it as stored.
   */
  protected Boolean mVisible;

  /**
   * Arguments are stored by position, not by parameter name: the fourth becomes contentLayout, the
   * fifth visibilityLayout and the sixth titleText. This matches the subclass passing its bindings
   * slots 2, 1 and 4 in that order.
   */
  protected LayoutDepositBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView icon, TextView actionText, ConstraintLayout spaceRes,
      ConstraintLayout contentLayout, TextView visibilityLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.contentLayout = spaceRes;
    this.divider = divider;
    this.icon = icon;
    this.titleText = visibilityLayout;
    this.visibilityLayout = contentLayout;
  }

  public Boolean getVisible() {
    return mVisible;
  }

  public abstract void setInfo(DepositAmountInfo info);

  public abstract void setVisible(Boolean visible);

    public DepositAmountInfo getInfo() {
        return mInfo;
    }
}
