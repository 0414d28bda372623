/*
 * Receives an OrderEntryValue's new error, warning or raw long value.
 */
package com.fenvetro.dxmarket.client.model.order.base.value;

public interface OrderEntryValueListener {

  void errorUpdated(String newError);

  void valueUpdated(long value);

  void warningUpdated(String newWarning);
}
