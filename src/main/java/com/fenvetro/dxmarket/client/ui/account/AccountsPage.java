/*
 * Holds the event that an account list click produces. It carries the clicked AccountTO. Through
 * processBy it dispatches itself to the processor's process overload for this event type and
 * returns that result.
 */
package com.fenvetro.dxmarket.client.ui.account;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;

/**
 * The accounts list page; a click on an account is reported with AccountListClickedEvent.
 */
public class AccountsPage {

    public static class AccountListClickedEvent extends GenericListView.UIListClickedEvent<AccountTO> {
        public AccountListClickedEvent(Object source, AccountTO selectedItem) {
            super(source, selectedItem);
        }

        @Override
        public boolean processBy(UIEventProcessor p) {
            return p.process(this);
        }
    }
}
