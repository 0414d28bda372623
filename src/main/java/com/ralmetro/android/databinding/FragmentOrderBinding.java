/*
 * Base binding for the order screen. It holds the views the layout exposes and the nested bindings
 * of its included sections: commissionsSection, priceSection, quantitySection, sellBuySection,
 * stopLossSection, takeProfitSection and tifSection. The constructor only stores what it is given,
 * and a subclass must supply setViewModel. getViewModel returns whatever that subclass last stored
 * in the protected viewModel field.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.order.OrderViewModel;

public abstract class FragmentOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Each field of a Binding type holds the nested binding of an included layout, and that
   * section's own views are reached through it.
   */
  @NonNull
  public final OrderCommissionsSectionBinding commissionsSection;

  @NonNull
  public final ImageView buyIcon;

  @NonNull
  public final ImageView sellIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final OrderPriceSectionBinding priceSection;

  @NonNull
  public final OrderQuantitySectionBinding quantitySection;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final OrderSellBuySectionBinding sellBuySection;

  @NonNull
  public final OrderStopLossSectionBinding stopLossSection;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final OrderTakeProfitSectionBinding takeProfitSection;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TifSectionLayoutBinding tifSection;

  /**
   * The field is protected so that the subclass's setViewModel can store the model; it stays null
   * until then.
   */
  protected OrderViewModel viewModel;

  /**
   * Each argument is assigned to the field with the same name, so a subclass must pass the views
   * in exactly this order. _localFieldCount goes to ViewDataBinding as the number of observed
   * fields.
   */
  protected FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, TextView titleText, LinearLayout contentLayout, ImageView infoIcon,
      OrderCommissionsSectionBinding commissionsSection, ImageView buyIcon, ImageView sellIcon,
      TextView priceText, TextView quantityText, LinearLayout footerLayout,
      ConstraintLayout mainLayout, OrderPriceSectionBinding priceSection,
      OrderQuantitySectionBinding quantitySection, TextView errorText, ScrollView scrollView,
      OrderSellBuySectionBinding sellBuySection, OrderStopLossSectionBinding stopLossSection,
      TextView detailsText, LinearLayout buttonsLayout, ImageView helpIcon,
      OrderTakeProfitSectionBinding takeProfitSection, TextView summaryText, Button submitButton,
      LinearLayout bottomLayout, TifSectionLayoutBinding tifSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.infoIcon = infoIcon;
    this.commissionsSection = commissionsSection;
    this.buyIcon = buyIcon;
    this.sellIcon = sellIcon;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.footerLayout = footerLayout;
    this.mainLayout = mainLayout;
    this.priceSection = priceSection;
    this.quantitySection = quantitySection;
    this.errorText = errorText;
    this.scrollView = scrollView;
    this.sellBuySection = sellBuySection;
    this.stopLossSection = stopLossSection;
    this.detailsText = detailsText;
    this.buttonsLayout = buttonsLayout;
    this.helpIcon = helpIcon;
    this.takeProfitSection = takeProfitSection;
    this.summaryText = summaryText;
    this.submitButton = submitButton;
    this.bottomLayout = bottomLayout;
    this.tifSection = tifSection;
  }

  public abstract void setViewModel(@Nullable OrderViewModel viewModel);

    /**
     * Returns the field directly, so the result is null before any model is set.
     */
    public OrderViewModel getViewModel() {
        return viewModel;
    }
}
