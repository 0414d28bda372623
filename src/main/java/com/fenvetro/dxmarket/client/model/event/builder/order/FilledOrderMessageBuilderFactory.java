/*
 * Builds the FilledOrderEventBuilder instead of the default builder, keeping the parent's
 * provider, so filled orders get the insurance line.
 */
package com.fenvetro.dxmarket.client.model.event.builder.order;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmarket.client.model.event.builder.EventMessageBuilder;
import com.fenvetro.dxmarket.client.model.event.builder.EventStringProvider;

public class FilledOrderMessageBuilderFactory extends OrderMessageBuilderFactory {

    public FilledOrderMessageBuilderFactory(EventStringProvider provider) {
        super(provider);
    }

    @Override
    public EventMessageBuilder getBuilder(EventTO event,
                                          NotificationEventTO notificationEvent) {
        // The cast is unchecked, so a non-order event throws ClassCastException; the notification
        // passes through unchanged.
        return new FilledOrderEventBuilder((OrderEventTO) event, notificationEvent, provider);
    }

}
