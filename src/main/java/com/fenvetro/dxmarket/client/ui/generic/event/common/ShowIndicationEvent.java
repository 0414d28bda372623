/*
 * Counterpart of HideIndicationEvent: it carries the IndicationType to show, is fired by
 * GenericListAdapter.showProgress with the adapter as source, and reaches processors through its
 * own process overload.
 */
package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.ui.generic.IndicationType;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class ShowIndicationEvent extends AbstractUIEvent {

    private final IndicationType action;

    public ShowIndicationEvent(Object source, IndicationType action) {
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
