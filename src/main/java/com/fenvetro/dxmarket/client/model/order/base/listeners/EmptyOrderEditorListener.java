/*
 * Gives every OrderEditorListener callback an empty body, so a subclass can override only the
 * events it needs and inherit silent no-ops for the rest. No method here keeps state or calls back
 * into the order or editor object it is passed. An instance can therefore be registered anywhere
 * an OrderEditorListener is expected, and every notification it gets is dropped.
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
 * Adding a method to OrderEditorListener needs a matching empty override here, otherwise this
 * concrete class stops compiling and its subclasses lose their defaults.
 */
public class EmptyOrderEditorListener implements OrderEditorListener {

  @Override
  public void firstUpdate(OrderEditorModel orderEditor) {
  }

  @Override
  public void directionChanged(PriceOrder order) {
  }

  @Override
  public void validityStateChanged(OrderEditorModel order) {
  }

  @Override
  public void quantityErrorChanged(AbstractOrder order) {
  }

  @Override
  public void priceErrorChanged(PriceOrder order) {
  }

  @Override
  public void plErrorChanged(AttachedOrder order) {
  }

  @Override
  public void priceWarningChanged(PriceOrder order) {
  }

  @Override
  public void quantityChanged(AbstractOrder order) {
  }

  @Override
  public void quantityParamsChanged(AbstractOrder order) {
  }

  @Override
  public void marginChanged(PriceOrder order) {
  }

  @Override
  public void openCommissionChanged(PriceOrder order) {
  }

  @Override
  public void purchasedSecuritiesChanged(PriceOrder order) {
  }

  @Override
  public void priceChanged(PriceOrder order) {
  }

  @Override
  public void attachOffsetChanged(AttachedOrder order) {
  }

  @Override
  public void attachOffsetErrorChanged(AttachedOrder order) {
  }

  @Override
  public void plChanged(AttachedOrder order) {
  }

  @Override
  public void attachTrailModeChanged(AttachedStopOrder order) {
  }

  @Override
  public void masterValueUpdated(AttachedOrder order) {
  }

  @Override
  public void trailValueChanged(StopOrder order) {
  }

  @Override
  public void trailValueErrorChanged(StopOrder order) {
  }

  @Override
  public void stopLossStatusChanged(ProtectedOrder order) {
  }

  @Override
  public void takeProfitStatusChanged(ProtectedOrder order) {
  }

  @Override
  public void insuranceDataChanged(ProtectedOrder order) {
  }

  /**
   * This is the only callback that receives an error object instead of an order or editor, and it
   * is ignored like the rest.
   */
  @Override
  public void onGlobalValidationError(ErrorTO error) {
  }
}
