/*
 * Carries a link to be opened, fixed at construction, and is handled only by a
 * CosmosUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Event to open a link
 */
public class OpenUrlEvent extends AbstractUIEvent {
    private final String link;

    public OpenUrlEvent(Object source, String link) {
        super(source);
        // The link is stored as given, with no null or format check.
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    @Override
    public boolean processBy(UIEventProcessor eventProcessor) {
        // Any non-Cosmos processor yields false, so the event stays unhandled there.
        return eventProcessor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) eventProcessor).process(this);
    }
}
