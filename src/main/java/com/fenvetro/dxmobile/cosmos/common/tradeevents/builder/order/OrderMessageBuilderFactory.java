/*
 * Creates a DefaultOrderEventBuilder for each request and hands it the provider given at
 * construction. TradeEventsMessageBuilder uses it for cancelled, placed and rejected order events.
 */
package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.order;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventMessageBuilder;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventMessageBuilderFactory;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventStringProvider;

/**
 * {@link com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventMessageBuilderFactory}
 * for creating strategies for processing order-related events.
 *
 */

public class OrderMessageBuilderFactory implements EventMessageBuilderFactory {

    /**
     * Protected so that FilledOrderMessageBuilderFactory can pass the same provider to its own
     * builder.
     */
    protected EventStringProvider provider;

    public OrderMessageBuilderFactory(EventStringProvider provider) {
        this.provider = provider;
    }

    @Override
    public EventMessageBuilder getBuilder(CosmosApplication cosmosApplication, EventTO event, NotificationEventTO publicEvent) {
        // Makes a new builder on each call. The event is cast to OrderEventTO, so other event
        // kinds throw ClassCastException.
        return new DefaultOrderEventBuilder(cosmosApplication, (OrderEventTO) event, publicEvent, provider);
    }
}
