/*
 * Declares the callbacks that report order editing changes, each passing the narrowest order type
 * that carries the changed property. Quantity events take an AbstractOrder. Price, margin,
 * commission and direction events take a PriceOrder. Offset and pl events take an AttachedOrder,
 * and trail events take a StopOrder or AttachedStopOrder. Stop loss, take profit and insurance
 * events take a ProtectedOrder.
 */
package com.fenvetro.dxmarket.client.model.order.base.listeners;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.AbstractOrder;
import com.fenvetro.dxmarket.client.model.order.base.AttachedOrder;
import com.fenvetro.dxmarket.client.model.order.base.AttachedStopOrder;
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.model.order.base.StopOrder;

/**
 * Implementations must provide every method; EmptyOrderEditorListener supplies no-op versions to
 * extend instead.
 */
public interface OrderEditorListener {

  /**
   * Editor-wide events pass the OrderEditorModel itself rather than an order.
   */
  void firstUpdate(OrderEditorModel orderEditor);

  void directionChanged(PriceOrder priceOrder);

  void validityStateChanged(OrderEditorModel orderEditor);

  void quantityErrorChanged(AbstractOrder abstractOrder);

  void priceErrorChanged(PriceOrder priceOrder);

  void plErrorChanged(AttachedOrder attachedOrder);

  void priceWarningChanged(PriceOrder priceOrder);

  void quantityChanged(AbstractOrder abstractOrder);

  void quantityParamsChanged(AbstractOrder abstractOrder);

  void marginChanged(PriceOrder priceOrder);

  void openCommissionChanged(PriceOrder priceOrder);

  void purchasedSecuritiesChanged(PriceOrder priceOrder);

  void priceChanged(PriceOrder priceOrder);

  void attachOffsetChanged(AttachedOrder attachedOrder);

  void attachOffsetErrorChanged(AttachedOrder attachedOrder);

  void plChanged(AttachedOrder attachedOrder);

  void attachTrailModeChanged(AttachedStopOrder stopOrder);

  void masterValueUpdated(AttachedOrder attachedOrder);

  void trailValueChanged(StopOrder stopOrder);

  void trailValueErrorChanged(StopOrder stopOrder);

  void stopLossStatusChanged(ProtectedOrder protectedOrder);

  void takeProfitStatusChanged(ProtectedOrder protectedOrder);

  void insuranceDataChanged(ProtectedOrder protectedOrder);

  void onGlobalValidationError(ErrorTO errorTO);
}
