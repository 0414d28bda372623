/*
 * Keeps one funds transfer live object per contract id in the registry and hands out transfer
 * requests from it. getInstance looks the id up and, only on a miss, builds the object with an
 * empty AccountsFundsTransferResponse and registers it. Later calls with the same id therefore
 * return that same instance.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferRequest;
import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AccountsFundsTransferLO extends AbstractLO {

    public static AccountsFundsTransferLO getInstance(LiveObjectRegistry loRegistry) {
        return getInstance(loRegistry, "AccountsFundsTransferLO");
    }

    public static AccountsFundsTransferLO getInstance(LiveObjectRegistry loRegistry, String contractId) {
        AccountsFundsTransferLO liveObject = (AccountsFundsTransferLO) loRegistry.getLiveObject(contractId);
        if (liveObject == null) {
            liveObject = new AccountsFundsTransferLO(contractId);
            loRegistry.register(liveObject);
        }
        return liveObject;
    }

    private AccountsFundsTransferLO(String contractId) {
        super(contractId, new AccountsFundsTransferResponse());
    }

    public AccountsFundsTransferRequest newAccountsFundsTransferRequest() {
        // The result is cast, so a change request of any other type throws ClassCastException.
        return (AccountsFundsTransferRequest) newChangeRequest();
    }
}
