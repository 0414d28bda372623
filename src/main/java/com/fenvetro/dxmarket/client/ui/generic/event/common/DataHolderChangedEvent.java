/*
 * Notification event pairing a DataHolder with the name of the data item that changed. Both values
 * are fixed at construction, and processors read them after processBy selects the overload for
 * this class.
 */
package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class DataHolderChangedEvent extends AbstractUIEvent {

    private final DataHolder holder;
    /**
     * Exposed through getDataName rather than a getter named after the field.
     */
    private final String name;

    public DataHolderChangedEvent(Object source, DataHolder holder, String name) {
        super(source);
        this.holder = holder;
        this.name = name;
    }

    public String getDataName() {
        return name;
    }

    public DataHolder getHolder() {
        return holder;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
