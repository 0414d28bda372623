/*
 * Supplies the pieces of display text that message builders write: units, order type, buy and sell
 * words, names for event types and popup titles, and trade guard texts for opening, for an open
 * error, and for closing with profit, with loss or on expiry.
 */
package com.fenvetro.dxmarket.client.model.event.builder;

import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventEnum;
import com.fenvetro.dxmarket.api.order.OrderTO;

public interface EventStringProvider {
    CharSequence getUnits();

    CharSequence getOrderType(OrderTO orderTO);

    CharSequence getEventType(EventTypeEnum type);

    CharSequence getPopupTitle(NotificationEventEnum event);

    CharSequence getOrderBuy();

    CharSequence getOrderSell();

    CharSequence getTradeGuardOpen();

    CharSequence getTradeGuardOpenError();

    CharSequence getTradeGuardCloseWithProfit();

    CharSequence getTradeGuardCloseWithLoss();

    CharSequence getTradeGuardCloseExpired();
}
