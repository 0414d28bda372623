/*
 * Provides a registry-wide account-creation live object and hands out typed change requests for
 * it. getInstance either returns the object already registered under the name,
 * "ManageAccountsAccountCreateLO" by default, or builds one around an empty
 * CreateTradingAccountResponse and registers it, so later lookups by that name share it.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequest;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class ManageAccountsAccountCreateLO extends AbstractLO {
    public static ManageAccountsAccountCreateLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "ManageAccountsAccountCreateLO");
    }

    public static ManageAccountsAccountCreateLO getInstance(LiveObjectRegistry registry, String name) {
        ManageAccountsAccountCreateLO lo = (ManageAccountsAccountCreateLO) registry.getLiveObject(name);
        if (lo == null) {
            lo = new ManageAccountsAccountCreateLO(name);
            registry.register(lo);
        }
        return lo;
    }

    private ManageAccountsAccountCreateLO(String name) {
        super(name, new CreateTradingAccountResponse());
    }

    public CreateTradingAccountRequest newManageAccountsAccountCreateRequest() {
        // The cast requires the base class to produce a CreateTradingAccountRequest for this
        // object.
        return (CreateTradingAccountRequest) newChangeRequest();
    }
}
