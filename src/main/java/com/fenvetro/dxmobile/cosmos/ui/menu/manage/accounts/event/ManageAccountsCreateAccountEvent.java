/*
 * UI event carrying the details for a new trading account to the event processor. processBy
 * dispatches only to a CosmosUIEventProcessor, through its overload for this event type, and
 * returns false for any other processor.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event;

import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequestTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class ManageAccountsCreateAccountEvent  extends AbstractUIEvent {

    /**
     * Final and set once in the constructor, so the details cannot change after the event is
     * built.
     */
    private final CreateTradingAccountRequestTO createTradingAccountRequestTO;

    public ManageAccountsCreateAccountEvent(Object source,
                                            CreateTradingAccountRequestTO createTradingAccountRequestTO) {
        super(source);
        this.createTradingAccountRequestTO = createTradingAccountRequestTO;
    }

    public CreateTradingAccountRequestTO getCreateTradingAccountRequestTO() {
        return createTradingAccountRequestTO;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The && short-circuits, so the cast runs only on a CosmosUIEventProcessor.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
