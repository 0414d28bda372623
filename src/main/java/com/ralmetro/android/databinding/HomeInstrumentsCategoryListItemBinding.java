/*
 * Declares the views and item slot for an instruments category row and supplies static inflate
 * methods that build the binding from layout P8. Callers pass an item through the abstract
 * setItem; getItem returns the last stored item, or null before any is set.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem;

public abstract class HomeInstrumentsCategoryListItemBinding extends ViewDataBinding {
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

  protected InstrumentsCategoryListItem mItem;

  protected HomeInstrumentsCategoryListItemBinding(Object _bindingComponent, View _root,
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

  public abstract void setItem(InstrumentsCategoryListItem item);

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one was
   * set there.
   */
  public static HomeInstrumentsCategoryListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeInstrumentsCategoryListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates P8 into root, attaches it only when attachToRoot is true, and
    // returns the binding the data-binding library maps to that layout, typed through its generic
    // return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.P8, root, attachToRoot, component);
  }

    /**
     * Returns mItem without copying; null until an item is stored.
     */
    public InstrumentsCategoryListItem getItem() {
        return mItem;
    }
}
