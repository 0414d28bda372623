/*
 * Fills cache misses by asking the event chain. It forwards a DataHolderRequest on behalf of the
 * owner, then returns whatever holder was placed in that request.
 */
package com.fenvetro.dxmarket.client.conf.data;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;

/**
 * DataHoldersCache that raises DataHolderRequest event with owner as source
 */
public class DefaultDataHoldersCache extends DataHoldersCache {

    protected final UIEventListener owner;
    protected final UIEventPerformer performer;

    public DefaultDataHoldersCache(UIEventListener owner, UIEventPerformer performer) {
        this.owner = owner;
        this.performer = performer;

    }

    @Override
    protected DataHolder retrieve(Class<? extends DataHolder> holderClass) {
        DataHolderRequest request = new DataHolderRequest(owner, holderClass);
        performer.forwardEvent(owner, request);

        // If nothing set a holder, this is null; the base cache then stores nothing and asks again
        // on the next lookup.
        return request.getHolder();
    }
}
