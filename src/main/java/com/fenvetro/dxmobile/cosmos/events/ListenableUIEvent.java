/*
 * base for events that carry listeners. processBy does the CosmosUIEventProcessor type check once
 * and hands the cast processor to the subclass's processByProcessor. Listeners added through
 * withListener accumulate in one MultiLiveObjectListener.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.model.LiveObjectListener;

public abstract class ListenableUIEvent<T> extends AbstractUIEvent {

    private final MultiLiveObjectListener listener = new MultiLiveObjectListener();

    public ListenableUIEvent(Object source) {
        super(source);
    }

    public MultiLiveObjectListener getListener() {
        return listener;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && processByProcessor((CosmosUIEventProcessor) processor);
    }

    protected abstract boolean processByProcessor(CosmosUIEventProcessor processor);

    /**
     * returns this cast to T, so T should be the subclass itself, as CheckLiveChatGroupEvent
     * declares, or chained calls get a wrongly typed result.
     */
    public T withListener(LiveObjectListener listener) {
        this.listener.addListener(listener);
        return (T) this;
    }

}
