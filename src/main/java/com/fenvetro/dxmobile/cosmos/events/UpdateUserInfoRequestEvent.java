/*
 * Asks for user info to be updated, optionally with a LiveObjectListener the handler can use; only
 * a CosmosUIEventProcessor processes it.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class UpdateUserInfoRequestEvent extends AbstractUIEvent {
    /**
     * Stays null unless setListener is called, so handlers must allow for a missing listener.
     */
    private LiveObjectListener listener;

    public UpdateUserInfoRequestEvent(Object source) {
        super(source);
    }

    public LiveObjectListener getListener() {
        return listener;
    }

    @Override
    public boolean processBy(UIEventProcessor eventProcessor) {
        // Non-Cosmos processors get false, leaving the event for another handler.
        return eventProcessor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) eventProcessor).process(this);
    }

    public UpdateUserInfoRequestEvent setListener(LiveObjectListener listener) {
        this.listener = listener;
        return this;
    }
}
