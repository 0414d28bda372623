/*
 * Carries the id of one withdrawal request to a CosmosUIEventProcessor, which receives it in
 * processBy.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class CancelWithdrawalRequestEvent extends AbstractUIEvent {

    private final String id;

    public CancelWithdrawalRequestEvent(Object source, String id) {
        super(source);
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns false for any other processor type; otherwise it returns that processor's process
     * result for this class.
     */
    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor &&
                ((CosmosUIEventProcessor)processor).process(this);
    }
}
