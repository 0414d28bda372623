/*
 * Turns a value plus a bound or minimum increment into message text.
 */
package com.fenvetro.dxmarket.client.model.order.base.value;

public interface ErrorBuilder {

  String buildErrorWithBounds(OrderEntryValue value, String bounds);

  String buildErrorWithMinIncrement(OrderEntryValue value, String minIncrement);
}
