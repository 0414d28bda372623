/*
 * Event asking for the main screen to be opened; it carries only its source.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class OpenMainScreenEvent extends AbstractUIEvent {

    public OpenMainScreenEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The && short-circuits, so a processor that is not a CosmosUIEventProcessor gets false
        // and is never cast; otherwise the result of the Cosmos overload for this event type is
        // returned.
        return processor instanceof CosmosUIEventProcessor &&
                ((CosmosUIEventProcessor)processor).process(this);
    }

}
