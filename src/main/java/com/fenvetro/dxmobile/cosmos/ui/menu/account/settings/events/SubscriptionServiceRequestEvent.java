package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Deprecated event carrying one list to subscribe and one to unsubscribe to a
 * CosmosUIEventProcessor. processBy returns false for any other processor.
 */
@Deprecated
public class SubscriptionServiceRequestEvent extends AbstractUIEvent {

    final private ListTO subscribeList;
    final private ListTO unSubscribeList;

    public SubscriptionServiceRequestEvent(
        Object source,
        ListTO subscribeList,
        ListTO unSubscribeList)
    {
        super(source);
        // Both lists are stored as passed, with no null check. Either getter can therefore return
        // null.
        this.subscribeList = subscribeList;
        this.unSubscribeList = unSubscribeList;
    }

    public ListTO getSubscribeList() {
        return subscribeList;
    }

    public ListTO getUnSubscribeList() {
        return unSubscribeList;
    }

    @Override public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor &&
            ((CosmosUIEventProcessor) processor).process(this);
    }
}
