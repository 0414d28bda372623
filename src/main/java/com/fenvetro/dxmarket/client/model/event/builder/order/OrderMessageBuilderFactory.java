/*
 * Creates a new DefaultOrderEventBuilder for each order event, and every builder shares the one
 * EventStringProvider given at construction. Subclasses override getBuilder to change the builder
 * type.
 */
package com.fenvetro.dxmarket.client.model.event.builder.order;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmarket.client.model.event.builder.EventMessageBuilder;
import com.fenvetro.dxmarket.client.model.event.builder.EventMessageBuilderFactory;
import com.fenvetro.dxmarket.client.model.event.builder.EventStringProvider;

public class OrderMessageBuilderFactory implements EventMessageBuilderFactory {

    /**
     * Subclasses pass this same provider to the builders they create.
     */
    public final EventStringProvider provider;

    public OrderMessageBuilderFactory(EventStringProvider provider) {
        this.provider = provider;
    }

    @Override
    public EventMessageBuilder getBuilder(EventTO event,
                                          NotificationEventTO notificationEvent) {
        // Unchecked cast: callers must pass an OrderEventTO.
        return new DefaultOrderEventBuilder((OrderEventTO) event, notificationEvent, provider);
    }

}
