package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder;

import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventEnum;
import com.fenvetro.dxmarket.api.order.OrderTO;

/**
 * Interface for accessing of all string values that are used for
 * generating messages for trade events, like "order buy", "position
 * opened", "guard expired" and so on.
 */

public interface EventStringProvider {

    CharSequence getUnits();

    CharSequence getEventType(EventTypeEnum eventType);

    CharSequence getOrderSell();

    CharSequence getOrderBuy();

    /**
     * The resource-backed implementation returns an empty string here.
     */
    CharSequence getOrderType(OrderTO order);

    CharSequence getTradeGuardOpen();

    CharSequence getTradeGuardOpenError();

    CharSequence getTradeGuardCloseExpired();

    CharSequence getTradeGuardCloseWithProfit();

    CharSequence getTradeGuardCloseWithLoss();

    /**
     * Titles exist only for some actions. The resource-backed implementation returns an empty
     * string for the rest.
     */
    CharSequence getPopupTitle(NotificationEventEnum eventAction);
}
