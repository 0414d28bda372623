/*
 * Event carrying the IndicationType to hide. GenericListAdapter.hideProgress fires it with the
 * adapter as source, and processBy hands it to the processor's overload for this class.
 */
package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.ui.generic.IndicationType;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class HideIndicationEvent extends AbstractUIEvent  {

    private final IndicationType action;

    public HideIndicationEvent(Object source, IndicationType action) {
        super(source);
        this.action = action;
    }

    public IndicationType getAction() {
        return action;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
