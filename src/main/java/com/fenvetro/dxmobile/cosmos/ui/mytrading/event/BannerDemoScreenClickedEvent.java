/*
 * Wraps the StateMachineActionTO from a banner button click on the demo screen so that a Cosmos
 * event processor can run it. The action is fixed at construction and exposed through getAction.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;

/**
 * Event on click on a banner (button)
 *
 */
public class BannerDemoScreenClickedEvent extends AbstractUIEvent{

    final private StateMachineActionTO action;
    
    public BannerDemoScreenClickedEvent(Object source, StateMachineActionTO action) {
        super(source);
        this.action = action;
    }
    
    public StateMachineActionTO getAction(){
        return action;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The && short-circuits, so a processor of any other type gets no call and the result is
        // false. A CosmosUIEventProcessor receives this event, and its boolean result is passed
        // back.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)processor).process(this);
    }
}
