/*
 * Event marking the end of sign-up; it carries only its source.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class SignUpFinishEvent extends AbstractUIEvent {

    public SignUpFinishEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The instanceof test guards the cast, so other processor types get false; a Cosmos
        // processor handles it through its overload for this event class.
        return processor instanceof CosmosUIEventProcessor &&
                ((CosmosUIEventProcessor) processor).process(this);
    }
}
