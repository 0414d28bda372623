/*
 * payload-free request event; the instanceof check short-circuits, so processors that are not
 * CosmosUIEventProcessor get false without a cast.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class BonusOffersRequestEvent extends AbstractUIEvent {

    public BonusOffersRequestEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }

}
