/*
 * event that gathers any number of LiveObjectListeners into one MultiLiveObjectListener created
 * with the event. The processor receives that single object through getListener. Only a
 * CosmosUIEventProcessor handles it.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class FetchDepositAmountsEvent extends AbstractUIEvent {

    private final MultiLiveObjectListener listener = new MultiLiveObjectListener();

    public FetchDepositAmountsEvent(Object source) {
        super(source);
    }

    /**
     * may be called repeatedly; each call adds to the same MultiLiveObjectListener and returns
     * this for chaining.
     */
    public FetchDepositAmountsEvent addListener(LiveObjectListener listener) {
        this.listener.addListener(listener);
        return this;
    }

    public MultiLiveObjectListener getListener() {
        return listener;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)processor).process(this);
    }

}
