/*
 * event carrying a string item id, which stays null until setItemId is called. Only a
 * CosmosUIEventProcessor handles it.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class ListItemSelectedEvent extends AbstractUIEvent {

    private String itemId;

    public ListItemSelectedEvent(Object source) {
        super(source);
    }

    public String getItemId() {
        return itemId;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)processor).process(this);
    }

    /**
     * returns this so the id can be chained onto the constructor.
     */
    public ListItemSelectedEvent setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

}
