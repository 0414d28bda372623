/*
 * Holds typed references to two buttons, an image, a content LinearLayout and a nested
 * OrderQuantitySectionBinding, plus the OrderViewModel bound to them; it declares no inflate
 * methods, so an instance is obtained through a subclass.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.order.OrderViewModel;

public abstract class ChartTradingContentBinding extends ViewDataBinding {
  public final Button buyButton;

  public final LinearLayout contentLayout;

  public final ImageView iconImage;

  /**
   * A binding of its own for a nested part of the layout, so callers reach those views through it.
   */
  public final OrderQuantitySectionBinding quantitySection;

  public final Button sellButton;

  protected OrderViewModel viewModel;

  protected ChartTradingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ImageView iconImage, Button buyButton, Button sellButton,
      OrderQuantitySectionBinding quantitySection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.quantitySection = quantitySection;
    this.sellButton = sellButton;
  }

  public abstract void setViewModel(OrderViewModel viewModel);

    public OrderViewModel getViewModel() {
        return viewModel;
    }
}
