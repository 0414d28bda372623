/*
 * Abstract holder for an instrument row in the favourites list: it keeps the bound
 * FavouriteInstrumentItem and exposes three image views and three text views as final fields, set
 * once in the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.home.items.FavouriteInstrumentItem;

public abstract class HomeFavoritesSingleItemBinding extends ViewDataBinding {
  //variables
  protected FavouriteInstrumentItem item;

  //views
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final TextView subtitleText;
  public final TextView titleText;
  public final ImageView trailingImage;
  public final TextView valueText;

  /**
   * The subclass decides which inflated view fills each parameter; localFieldCount tells the base
   * class how many observable slots it tracks.
   */
  protected HomeFavoritesSingleItemBinding(Object bindingComponent, View root, int localFieldCount
  , ImageView firstImage
  , ImageView secondImage
  , TextView subtitleText
  , TextView titleText
  , ImageView trailingImage
  , TextView valueText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.trailingImage = trailingImage;
    this.valueText = valueText;
  }

}
