/*
 * Request/response event: the sender names the DataHolder class it wants, a processor that
 * recognises it stores an instance with setHolder, and the sender reads it back with getHolder
 * once dispatch returns.
 */
package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Request to get given data holder.
 *
 */
public class DataHolderRequest extends AbstractUIEvent {

    private final Class<? extends DataHolder> clazz;
    /**
     * Stays null until some processor answers the request.
     */
    private DataHolder holder;

    public DataHolderRequest(Object source, Class<? extends DataHolder> clazz) {
        super(source);
        this.clazz = clazz;
    }

    public DataHolder getHolder() {
        return holder;
    }

    public Class<? extends DataHolder> getHolderClass() {
        return clazz;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }

    public void setHolder(DataHolder holder) {
        this.holder = holder;
    }
}
