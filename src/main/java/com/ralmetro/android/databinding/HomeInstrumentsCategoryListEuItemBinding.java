/*
 * Declares the view references and the item slot used by the data-binding implementation of an
 * instruments category row. The constructor only stores the eleven views it is given, after
 * passing the binding component, root and observed-field count to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem;

public abstract class HomeInstrumentsCategoryListEuItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView statusIcon;

  public final AppCompatImageView arrowIcon;

  public final ImageView changeIcon;

  public final TextView subtitleText;

  public final LinearLayout rowContainer;

  public final ImageView trendIcon;

  public final TextView priceText;

  public final TextView changeText;

  public final LinearLayout detailContainer;

  public final TextView valueText;

  /**
   * Null until the implementation's setItem stores an item; executeBindings and the click callback
   * read it from here.
   */
  protected InstrumentsCategoryListItem mItem;

  /**
   * _localFieldCount is the number of observed slots the subclass uses. Each view is stored as
   * passed, with no null checks.
   */
  protected HomeInstrumentsCategoryListEuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView statusIcon, AppCompatImageView arrowIcon,
      ImageView changeIcon, TextView subtitleText, LinearLayout rowContainer, ImageView trendIcon,
      TextView priceText, TextView changeText, LinearLayout detailContainer, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.statusIcon = statusIcon;
    this.arrowIcon = arrowIcon;
    this.changeIcon = changeIcon;
    this.subtitleText = subtitleText;
    this.rowContainer = rowContainer;
    this.trendIcon = trendIcon;
    this.priceText = priceText;
    this.changeText = changeText;
    this.detailContainer = detailContainer;
    this.valueText = valueText;
  }
}
