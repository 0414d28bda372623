/*
 * Event for a press of the sign-up Next control, carrying an isFinish flag that the creator
 * chooses and that cannot change afterwards.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class SignUpNextPressedEvent extends AbstractUIEvent {

    private final boolean isFinish;

    public SignUpNextPressedEvent(Object source, boolean isFinish) {
        super(source);
        this.isFinish = isFinish;
    }

    public boolean isFinish() {
        return isFinish;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Double dispatch: false for any processor that is not a CosmosUIEventProcessor, otherwise
        // the Cosmos overload taking this event type decides the result.
        return processor instanceof CosmosUIEventProcessor &&
                ((CosmosUIEventProcessor)processor).process(this);
    }
}
