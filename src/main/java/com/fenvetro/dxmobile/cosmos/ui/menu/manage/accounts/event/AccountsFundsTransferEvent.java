/*
 * UI event carrying funds transfer details from the screen to the event processor. processBy
 * dispatches only to a CosmosUIEventProcessor, through the process overload for this event type;
 * for any other processor it returns false without processing.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event;

import com.fenvetro.dxmarket.api.manageaccounts.AccountFundsTransferRequestTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class AccountsFundsTransferEvent extends AbstractUIEvent {

    /**
     * Final and set once in the constructor, so every processor reads the same transfer details.
     */
    private final AccountFundsTransferRequestTO accountFundsTransferRequestTO;

    public AccountsFundsTransferEvent(Object source,
                                      AccountFundsTransferRequestTO accountFundsTransferRequestTO) {
        super(source);
        this.accountFundsTransferRequestTO = accountFundsTransferRequestTO;
    }

    public AccountFundsTransferRequestTO getAccountFundsTransferRequestTO() {
        return accountFundsTransferRequestTO;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The && short-circuits, so the cast never runs on a processor of another type.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
