/*
 * Creates a message builder for an event paired with its notification event; EventManager picks
 * the factory by event type.
 */
package com.fenvetro.dxmarket.client.model.event.builder;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;

public interface EventMessageBuilderFactory {
    EventMessageBuilder getBuilder(EventTO event, NotificationEventTO notificationEvent);
}
