/*
 * Declares how a message builder is obtained for one trade event and its notification;
 * TradeEventsMessageBuilder picks the factory by event type.
 */
package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

/**
 * Interface for creating factories of event message builder
 */

public interface EventMessageBuilderFactory {

    EventMessageBuilder getBuilder(CosmosApplication cosmosApplication, EventTO event, NotificationEventTO publicEvent);

}
