/*
 * Immutable UI event carrying one instrument, routed through processBy to the UIEventProcessor
 * overload for this type, which returns the processor's result.
 */
package com.fenvetro.dxmarket.client.ui.quote.event;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class OpenQuotesDetailsEvent extends AbstractUIEvent {

    private final InstrumentTO instrument;


    public OpenQuotesDetailsEvent(Object source, InstrumentTO instrument) {
        super(source);
        this.instrument = instrument;
    }

    public InstrumentTO getInstrument() {
        return instrument;
    }

    @Override
    public boolean processBy(final UIEventProcessor visitor) {
        return visitor.process(this);
    }
}
