/*
 * Reports a name to a CosmosUIEventProcessor through processBy. The name starts empty and is set
 * with a chained setter.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class WithdrawalDocumentUploadedEvent extends AbstractUIEvent {
    private String name = "";

    public WithdrawalDocumentUploadedEvent(Object source) {
        super(source);
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor &&
                ((CosmosUIEventProcessor)processor).process(this);
    }

    /**
     * Returns the event for chaining. Null is stored as given, so getName returns null only after
     * setName(null).
     */
    public WithdrawalDocumentUploadedEvent setName(String name) {
        this.name = name;
        return this;
    }

}
