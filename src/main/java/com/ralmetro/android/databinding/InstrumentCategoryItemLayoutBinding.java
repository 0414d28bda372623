/*
 * Declares the views and item variable of a category shortcut row. setItem is left to the
 * generated implementation, which rebinds the views whenever the item is replaced.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.categories.adapter.ShortcutCategoryItem;

public abstract class InstrumentCategoryItemLayoutBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ImageView iconView;

  public final LinearLayout container;

  /**
   * The bound item, read by executeBindings in the implementation. It may be null, in which case
   * both the title text and the image name are bound as null.
   */
  protected ShortcutCategoryItem mItem;

  protected InstrumentCategoryItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, ImageView iconView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.container = container;
  }

  public abstract void setItem(ShortcutCategoryItem Item);

    public ShortcutCategoryItem getItem() {
        return mItem;
    }
}
