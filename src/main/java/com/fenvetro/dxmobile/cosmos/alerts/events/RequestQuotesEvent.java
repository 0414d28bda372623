/*
 * Carries an instrument ListTO for a quote request, starting as ListTO.EMPTY until
 * addInstrumentList sets it. That setter returns the event so it can be chained. processBy handles
 * the event only through a CosmosUIEventProcessor and returns false for other processors.
 */
package com.fenvetro.dxmobile.cosmos.alerts.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.api.ListTO;

public class RequestQuotesEvent extends AbstractUIEvent {

    private ListTO instrumentList = ListTO.EMPTY;

    public RequestQuotesEvent(Object source) {
        super(source);
    }

    public RequestQuotesEvent addInstrumentList(ListTO instrumentList) {
        this.instrumentList = instrumentList;
        return this;
    }

    public ListTO getInstrumentList() {
        return instrumentList;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return (processor instanceof CosmosUIEventProcessor &&
            ((CosmosUIEventProcessor) processor).process(this));
    }
}
