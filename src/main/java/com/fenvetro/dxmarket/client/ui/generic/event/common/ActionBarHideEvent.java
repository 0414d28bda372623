/*
 * Payload-free UI event; processBy hands the event to the processor's process overload for this
 * class and returns that call's boolean result.
 */
package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class ActionBarHideEvent extends AbstractUIEvent {

    public ActionBarHideEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
