/*
 * Abstract holder for a section header: it keeps the current HomeItemHeader, exposes an icon and
 * two TextViews, and leaves setHeader to the subclass, which stores the value and marks the
 * binding dirty.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader;

public abstract class HomeHeaderItemBinding extends ViewDataBinding {
  //variables
  protected HomeItemHeader header;

  //views
  public final ImageView icon;
  public final TextView titleText;
  public final TextView valueText;

  protected HomeHeaderItemBinding(Object bindingComponent, View root, int localFieldCount
  , ImageView icon
  , TextView titleText
  , TextView valueText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setHeader(HomeItemHeader header);


    /**
     * Returns the last value given to setHeader, or null before any call.
     */
    public HomeItemHeader getHeader() {
        return header;
    }
}
