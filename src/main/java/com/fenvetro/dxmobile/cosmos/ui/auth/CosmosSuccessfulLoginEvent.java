/*
 * UI event with no payload that signals a successful login. It is dispatched only to a
 * CosmosUIEventProcessor, whose process result is returned; any other processor gets false.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class CosmosSuccessfulLoginEvent extends AbstractUIEvent {

    public CosmosSuccessfulLoginEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return (processor instanceof CosmosUIEventProcessor) && ((CosmosUIEventProcessor) processor).process(this);
    }
}
