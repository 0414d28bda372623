/*
 * Carries the StateMachineActionTO of a clicked banner to a Cosmos event processor through
 * processBy. The action is set once in the constructor and read back with getAction.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;

/**
 * Fired when a banner was clicked
 *
 */
public class  BannerClickedEvent extends AbstractUIEvent {

    final private StateMachineActionTO action;

    public BannerClickedEvent(Object source, StateMachineActionTO action) {
        super(source);
        this.action = action;
    }

    public StateMachineActionTO getAction() {
        return action;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Returns false without dispatching when the processor is not a CosmosUIEventProcessor;
        // otherwise it returns whatever that processor's process method returns for this event.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)processor).process(this);
    }
}
