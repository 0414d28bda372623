/*
 * Supplies the shared accounts info live object for a contract id, defaulting to "AccountsInfo",
 * and builds timestamped manage accounts requests from it. getInstance reuses a registered object
 * and registers a new one, starting from an empty ManageAccountsResponse, only when the registry
 * returns null.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsRequest;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Live object that processes accounts info requests and responses.
 */
public class AccountsInfoLO extends AbstractLO {

    // =================== instance ===================

    public static AccountsInfoLO getInstance(LiveObjectRegistry loRegistry) {
        return getInstance(loRegistry, "AccountsInfo");
    }

    public static AccountsInfoLO getInstance(LiveObjectRegistry loRegistry, String contractId) {
        // If another live object class is registered under this id, the cast throws
        // ClassCastException instead of returning null.
        AccountsInfoLO liveObject = (AccountsInfoLO)loRegistry.getLiveObject(contractId);
        if (liveObject == null) {
            liveObject = new AccountsInfoLO(contractId);
            loRegistry.register(liveObject);
        }
        return liveObject;
    }

    private AccountsInfoLO(String contractId) {
        super(contractId, new ManageAccountsResponse());
    }

    public ManageAccountsRequest newManageAccountsRequest() {
        ManageAccountsRequest request = (ManageAccountsRequest)newChangeRequest();
        // Stamps the build time in epoch milliseconds; two requests built within the same
        // millisecond carry equal timestamps.
        request.setTimestamp(System.currentTimeMillis());
        return request;
    }

}
