/*
 * Four constants naming kinds of order protection value: default, pips, money, percent.
 */
package com.fenvetro.dxmarket.client.model.order.base.value;

public enum OrderProtectionValueType {

  DEFAULT,
  PIPS,
  MONEY,
  PERCENT
}
