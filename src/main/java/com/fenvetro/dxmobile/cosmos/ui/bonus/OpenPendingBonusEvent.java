/*
 * A UI event that only a CosmosUIEventProcessor handles, through its process overload for this
 * type. processBy returns false for any other processor.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class OpenPendingBonusEvent extends AbstractUIEvent {
    public OpenPendingBonusEvent(Object src) {
        super(src);
    }

    @Override public boolean processBy(UIEventProcessor uiEventProcessor) {
        return uiEventProcessor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
