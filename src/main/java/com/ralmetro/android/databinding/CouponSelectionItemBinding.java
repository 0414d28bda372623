/*
 * Abstract base for a list item layout that exposes seventeen views as public final fields and
 * holds a MethodItem for subclasses. The static inflate methods are the entry point: they inflate
 * R.layout.D1 through the binding library and return the binding it creates.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.entity.MethodItem;

public abstract class CouponSelectionItemBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setMethodItem; there is no getter here.
   */
  protected MethodItem mMethodItem;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final LinearLayout detailsLayout;

  public final AppCompatImageView checkIcon;

  public final AppCompatImageView arrowIcon;

  public final ImageView logoImage;

  public final AppCompatImageView selectedIcon;

  public final ImageView badgeImage;

  public final ImageView cardImage;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView descriptionText;

  public final TextView amountText;

  public final TextView feeText;

  public final TextView statusText;

  public final TextView limitText;

  public final TextView dateText;

  /**
   * Only stores the views the subclass resolved; the local field count goes to the superclass,
   * which uses it to size its table of field observers.
   */
  protected CouponSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, LinearLayout detailsLayout,
      AppCompatImageView checkIcon, AppCompatImageView arrowIcon, ImageView logoImage,
      AppCompatImageView selectedIcon, ImageView badgeImage, ImageView cardImage,
      ConstraintLayout rootLayout, TextView titleText, TextView descriptionText, TextView amountText,
      TextView feeText, TextView statusText, TextView limitText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.detailsLayout = detailsLayout;
    this.checkIcon = checkIcon;
    this.arrowIcon = arrowIcon;
    this.logoImage = logoImage;
    this.selectedIcon = selectedIcon;
    this.badgeImage = badgeImage;
    this.cardImage = cardImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.amountText = amountText;
    this.feeText = feeText;
    this.statusText = statusText;
    this.limitText = limitText;
    this.dateText = dateText;
  }

  public static CouponSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CouponSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<CouponSelectionItemBinding>inflateInternal(inflater, R.layout.D1, root, attachToRoot, component);
  }
}
