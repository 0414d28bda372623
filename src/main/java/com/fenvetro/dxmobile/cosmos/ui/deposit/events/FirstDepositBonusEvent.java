/*
 * Carries nothing beyond its source and is handled only by a CosmosUIEventProcessor; for any other
 * processor, processBy returns false without calling it.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class FirstDepositBonusEvent extends AbstractUIEvent {

    public FirstDepositBonusEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
