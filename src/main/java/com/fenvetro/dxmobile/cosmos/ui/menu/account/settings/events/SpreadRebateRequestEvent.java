/*
 * Source-only event handled only by a CosmosUIEventProcessor. For any other processor, processBy
 * returns false and nothing is called.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class SpreadRebateRequestEvent extends AbstractUIEvent {

    public SpreadRebateRequestEvent(Object source) {
        super(source);
    }

    @Override public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor &&
            ((CosmosUIEventProcessor) processor).process(this);
    }
}
