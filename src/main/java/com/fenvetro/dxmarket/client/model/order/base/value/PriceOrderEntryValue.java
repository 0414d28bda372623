/*
 * An order entry value whose normalizeValue returns the stepped value unchanged, so stepping adds
 * or subtracts the increment without snapping to a multiple of it.
 */
package com.fenvetro.dxmarket.client.model.order.base.value;

import com.fenvetro.dxmarket.api.order.validation.ParameterRuleChecker;

public class PriceOrderEntryValue extends OrderEntryValue {

  public PriceOrderEntryValue(ParameterRuleChecker rules1, ParameterRuleChecker rules2, OrderEntryValueListener valueListener,
                              OrderEntryValueParamsResolver resolver) {
    super(rules1, rules2, valueListener, resolver);
  }

  @Override
  protected double normalizeValue(double value, double orderIncrement) {
    return value;
  }
}
