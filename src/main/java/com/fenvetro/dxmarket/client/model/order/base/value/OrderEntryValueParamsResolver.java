/*
 * Supplies an OrderEntryValue with an error builder and the current order figures its checkers
 * read.
 */
package com.fenvetro.dxmarket.client.model.order.base.value;

public interface OrderEntryValueParamsResolver {

  ErrorBuilder resolveErrorBuilder();

  long resolveOffset();

  long resolveParentPrice();

  long resolvePl();

  long resolvePrice();

  long resolveQuantity();

  long resolveTrailingOffset();
}
