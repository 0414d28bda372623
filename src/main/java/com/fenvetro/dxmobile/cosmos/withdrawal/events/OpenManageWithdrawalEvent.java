/*
 * Asks a CosmosUIEventProcessor to open a view, optionally naming a ManageWithdrawalTabEnum tab
 * set through a chained setter.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.withdrawal.ManageWithdrawalViewHolderProvider;

public class OpenManageWithdrawalEvent extends AbstractUIEvent {
    /**
     * Null unless setDefaultOpenTab was called, so getDefaultTab returns null for an event built
     * from the constructor alone.
     */
    private ManageWithdrawalViewHolderProvider.ManageWithdrawalTabEnum defaultTab;

    public OpenManageWithdrawalEvent(Object source) {
        super(source);
    }

    public ManageWithdrawalViewHolderProvider.ManageWithdrawalTabEnum getDefaultTab() {
        return defaultTab;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor &&
                ((CosmosUIEventProcessor)processor).process(this);
    }

    /**
     * Named differently from its getter. It returns the event, so it can be chained directly onto
     * the constructor call.
     */
    public OpenManageWithdrawalEvent setDefaultOpenTab(ManageWithdrawalViewHolderProvider.ManageWithdrawalTabEnum defaultTab) {
        this.defaultTab = defaultTab;
        return this;
    }
}
