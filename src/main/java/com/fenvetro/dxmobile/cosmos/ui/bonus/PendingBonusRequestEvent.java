/*
 * A UI event carrying a force flag, which is true unless changed. Only a CosmosUIEventProcessor
 * handles it; processBy returns false for any other processor.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class PendingBonusRequestEvent extends AbstractUIEvent {

    private boolean forceRequestBonuses = true;

    public PendingBonusRequestEvent(Object src) {
        super(src);
    }

    public boolean isForceRequestBonuses() {
        return forceRequestBonuses;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        return uiEventProcessor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }

    /**
     * Returns this event so the flag can be set inline, as in new
     * PendingBonusRequestEvent(src).setForceRequestBonuses(false).
     */
    public PendingBonusRequestEvent setForceRequestBonuses(boolean forceRequestBonuses) {
        this.forceRequestBonuses = forceRequestBonuses;

        return this;
    }
}
