/*
 * Payload-free request event that carries only its source; processBy routes it to the processor's
 * overload for this class and returns the processor's boolean answer.
 */
package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class ContextMenuRegistrationRequestEvent extends AbstractUIEvent {

    public ContextMenuRegistrationRequestEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
