/*
 * UI event that carries only its source and is routed to the matching UIEventProcessor overload
 * through processBy.
 */
package com.fenvetro.dxmarket.client.ui.quote.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class ApplyInstrumentListChangesEvent extends AbstractUIEvent {

    public ApplyInstrumentListChangesEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(final UIEventProcessor visitor) {
        return visitor.process(this);
    }
}
