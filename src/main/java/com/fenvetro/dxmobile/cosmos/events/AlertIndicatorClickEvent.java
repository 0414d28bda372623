/*
 * UI event carrying an instrument that only a CosmosUIEventProcessor can handle; processBy returns
 * false for any other processor type.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class AlertIndicatorClickEvent extends AbstractUIEvent {

    /**
     * starts as InstrumentTO.EMPTY, so getInstrument returns that object rather than null until
     * setInstrument is called.
     */
    private InstrumentTO instrument = InstrumentTO.EMPTY;

    public AlertIndicatorClickEvent(Object source) {
        super(source);
    }

    public InstrumentTO getInstrument() {
        return instrument;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)processor).process(this);
    }

    /**
     * returns this so the setter can be chained onto the constructor.
     */
    public AlertIndicatorClickEvent setInstrument(InstrumentTO instrument) {
        this.instrument = instrument;
        return this;
    }

}
