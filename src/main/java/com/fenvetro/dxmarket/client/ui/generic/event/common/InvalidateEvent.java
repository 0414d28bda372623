/*
 * Payload-free event identified only by its class; processBy dispatches it to the processor's
 * matching overload and returns that result.
 */
package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class InvalidateEvent extends AbstractUIEvent {

    public InvalidateEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
