/*
 * Holds typed references to the views of an instrument search row and to the row item bound to
 * them. The constructor assigns every view field once from references that a subclass supplies.
 * The subclass implements setShortcutItem, which stores the item and schedules a rebind.
 * getShortcutItem returns the stored item, which is null until the setter has run.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.search.adapter.ShortcutInstrumentItem;

public abstract class InstrumentSearchItemLayoutBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final View divider;

  public final TextView titleText;

  public final LinearLayout actionsLayout;

  public final LinearLayout contentLayout;

  public final TextView valueText;

  public final ImageView arrowIcon;

  public final TextView priceText;

  public final TextView changeText;

  /**
   * Written only by the subclass setter. Readers must allow for null, which the binding pass turns
   * into null texts and an unselected container.
   */
  protected ShortcutInstrumentItem mShortcutItem;

  protected InstrumentSearchItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, View divider, TextView titleText,
      LinearLayout actionsLayout, LinearLayout contentLayout, TextView valueText,
      ImageView arrowIcon, TextView priceText, TextView changeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.titleText = titleText;
    this.actionsLayout = actionsLayout;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.arrowIcon = arrowIcon;
    this.priceText = priceText;
    this.changeText = changeText;
  }

  /**
   * Implementations store the item and request a rebind instead of writing to the views directly,
   * so the views change later, in the binding pass.
   */
  public abstract void setShortcutItem(ShortcutInstrumentItem shortcutItem);

    public ShortcutInstrumentItem getShortcutItem() {
        return mShortcutItem;
    }
}
