/*
 * Immutable event carrying a new activity title to an event processor.
 */
package com.fenvetro.dxmobile.cosmos.ui.sms.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class UpdateActivityTitleEvent extends AbstractUIEvent {

    private final String title;

    public UpdateActivityTitleEvent(Object source, String title) {
        super(source);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Returns false for any processor that is not a CosmosUIEventProcessor, and otherwise
        // returns that processor's own result.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)processor).process(this);
    }
}
