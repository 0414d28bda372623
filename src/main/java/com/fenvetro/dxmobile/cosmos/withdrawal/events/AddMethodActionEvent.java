/*
 * Carries the withdrawal method type chosen on an AddMethodTabViewHolder to a
 * CosmosUIEventProcessor through processBy.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.events;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder;

public class AddMethodActionEvent extends AbstractUIEvent {

    private final WithdrawalMethodEnum chosenMethodType;

    /**
     * Because the source is typed as AddMethodTabViewHolder, only that holder can raise this
     * event. The method type is stored as given, with null allowed.
     */
    public AddMethodActionEvent(AddMethodTabViewHolder source, WithdrawalMethodEnum chosenMethodType) {
        super(source);
        this.chosenMethodType = chosenMethodType;
    }

    public WithdrawalMethodEnum getChosenMethodType() {
        return chosenMethodType;
    }

    /**
     * Returns false for any processor that is not a CosmosUIEventProcessor. Otherwise the checked
     * cast runs and that processor's process result is returned.
     */
    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor &&
                ((CosmosUIEventProcessor)processor).process(this);
    }
}
