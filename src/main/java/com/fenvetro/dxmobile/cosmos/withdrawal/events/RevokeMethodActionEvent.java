/*
 * Carries a WithdrawalMethodEnum to a CosmosUIEventProcessor. Unlike AddMethodActionEvent, it
 * accepts any object as its source.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.events;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class RevokeMethodActionEvent extends AbstractUIEvent {
    private final WithdrawalMethodEnum chosenMethodType;

    public RevokeMethodActionEvent(Object source, WithdrawalMethodEnum chosenMethodType) {
        super(source);
        this.chosenMethodType = chosenMethodType;
    }

    public WithdrawalMethodEnum getChosenMethodType() {
        return chosenMethodType;
    }

    /**
     * Returns false for processors that are not a CosmosUIEventProcessor; otherwise it returns the
     * result of that processor's process call.
     */
    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor &&
                ((CosmosUIEventProcessor)processor).process(this);
    }
}
