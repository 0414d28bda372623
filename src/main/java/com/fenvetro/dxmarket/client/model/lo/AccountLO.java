/*
 * Exposes the account list held as the current response, with one shared instance per registry
 * name. Every request it builds has its dummy fixed to "a", and listener-driven requesting comes
 * from AbstractAutostartLO.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.account.AccountsRequestTO;
import com.fenvetro.dxmarket.api.account.AccountsResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AccountLO extends AbstractAutostartLO {

    public static AccountLO getInstance(LiveObjectRegistry registry) {
        return getInstance("Account", registry);
    }

    protected AccountLO(String name) {
        this(name, new AccountsResponseTO());
    }

    /**
     * Returns the object registered under name, or creates and registers a new one when the
     * registry has none; a different type under that name makes the cast throw ClassCastException.
     */
    public static AccountLO getInstance(String name, LiveObjectRegistry registry) {
        AccountLO result = (AccountLO) registry.getLiveObject(name);
        if (result == null) {
            result = new AccountLO(name);
            registry.register(result);
        }
        return result;
    }

    protected AccountLO(String name, UpdateResponse current) {
        super(name, current);
    }

    /**
     * Linear scan of the current account list that returns the first entry with a matching id;
     * when none matches it returns AccountTO.EMPTY rather than null, so callers compare against
     * EMPTY.
     */
    public AccountTO getAccountTO(int accountId) {
        ListTO accounts = getAccounts().getAccounts();
        for (int i = 0; i < accounts.size(); i++) {
            AccountTO accountTO = (AccountTO) accounts.get(i);
            if (accountTO.getId() == accountId) {
                return accountTO;
            }
        }
        return AccountTO.EMPTY;
    }

    public AccountsResponseTO getAccounts() {
        return (AccountsResponseTO) getCurrent();
    }

    @Override
    public synchronized ChangeRequest newChangeRequest() {
        AccountsRequestTO r = (AccountsRequestTO) super.newChangeRequest();
        r.setDummy("a");
        return r;
    }
}
