/*
 * Asks for instrument alerts to be requested; it has no payload and only a CosmosUIEventProcessor
 * handles it.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Event to request instrument alerts
 */
public class RequestInstrumentAlertsEvent extends AbstractUIEvent {
    public RequestInstrumentAlertsEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor eventProcessor) {
        // Other processor types get false without being invoked, so the event can fall through to
        // the next handler.
        return eventProcessor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) eventProcessor).process(this);
    }
}
