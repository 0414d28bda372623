/*
 * event holding an OnFinishListener fixed at construction, which the processor reads through
 * getListener. Any processor that is not a CosmosUIEventProcessor gets false.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.OnFinishListener;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class FetchCompanyLocalizationsEvent extends AbstractUIEvent {

    private final OnFinishListener listener;

    public FetchCompanyLocalizationsEvent(Object source, OnFinishListener listener) {
        super(source);
        this.listener = listener;
    }

    public OnFinishListener getListener() {
        return listener;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor
                && ((CosmosUIEventProcessor) processor).process(this);
    }

}
