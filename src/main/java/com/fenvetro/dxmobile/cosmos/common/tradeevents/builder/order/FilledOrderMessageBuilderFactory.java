/*
 * Supplies FilledOrderEventBuilder in place of the default builder and reuses the parent's
 * provider; TradeEventsMessageBuilder picks it for filled order events.
 */
package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.order;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventMessageBuilder;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventStringProvider;

/**
 * {@link com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventMessageBuilderFactory}
 * for creating strategies for processing filled order events.
 *
 */

public class FilledOrderMessageBuilderFactory extends OrderMessageBuilderFactory {

    public FilledOrderMessageBuilderFactory(EventStringProvider provider) {
        super(provider);
    }

    @Override
    public EventMessageBuilder getBuilder(CosmosApplication cosmosApplication, EventTO event, NotificationEventTO publicEvent) {
        // The cast requires the event to be an OrderEventTO; any other EventTO subtype throws
        // ClassCastException here.
        return new FilledOrderEventBuilder(cosmosApplication, (OrderEventTO) event, publicEvent, provider);
    }
}
