/*
 * Turns a trade event into header and body text by choosing a builder factory from the event type
 * and delegating to the builder it makes. Each prepare call looks up the factory again and creates
 * a fresh builder, so no state is kept between calls. Both methods append into the caller's
 * CharSequenceBuilder.
 */
package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.order.FilledOrderMessageBuilderFactory;
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.order.OrderMessageBuilderFactory;

/**
 * Class for managing strategies of creating messages for different types of
 * events in trading, like "event open", "event closed" and so on.
 */

public class TradeEventsMessageBuilder {
    private final CosmosApplication cosmosApplication;
    private final EventStringProvider provider;


    public TradeEventsMessageBuilder(CosmosApplication cosmosApplication, EventStringProvider provider) {
        this.cosmosApplication = cosmosApplication;
        this.provider = provider;
    }

    /**
     * Cancelled, placed and rejected orders share the plain order factory, and filled orders get
     * the factory that adds trade-guard text. Any other type returns null, which the prepare
     * methods treat as nothing to write. A subclass can override this method to route other event
     * types.
     */
    protected EventMessageBuilderFactory getFactory(EventStringProvider provider, EventTypeEnum eventType) {
        if (eventType.ordinal() == EventTypeEnum.CANCELLED_ORDER_EVENT.ordinal()
                || eventType.ordinal() == EventTypeEnum.PLACED_ORDER_EVENT.ordinal()
                || eventType.ordinal() == EventTypeEnum.REJECTED_ORDER_EVENT.ordinal()) {
            return new OrderMessageBuilderFactory(provider);

        } else if (eventType.ordinal() == EventTypeEnum.FILLED_ORDER_EVENT.ordinal()) {
            return new FilledOrderMessageBuilderFactory(provider);
        }
        return null;
    }

    /**
     * Leaves sb unchanged for event types that have no factory.
     */
    public void prepareHeader(CharSequenceBuilder sb, EventTO eventTO, NotificationEventTO publicEvent) {
        EventMessageBuilderFactory factory = getFactory(provider, eventTO.getEventType());
        if (factory != null) {
            factory.getBuilder(cosmosApplication, eventTO, publicEvent).writeTitle(sb);
        }
    }


    public void prepareText(CharSequenceBuilder sb, EventTO eventTO, NotificationEventTO publicEvent) {
        EventMessageBuilderFactory factory = getFactory(provider, eventTO.getEventType());
        if (factory != null) {
            factory.getBuilder(cosmosApplication, eventTO, publicEvent).writeMessage(sb);
        }
    }

}
