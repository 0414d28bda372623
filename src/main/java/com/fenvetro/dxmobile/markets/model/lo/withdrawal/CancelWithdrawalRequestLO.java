/*
 * Provides one live object per id for cancelling a withdrawal request. getInstance returns the
 * instance registered under the id, or creates and registers it when none exists, and newRequest
 * returns the inherited change request cast to CancelWithdrawalRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.CancelWithdrawalRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CancelWithdrawalResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class CancelWithdrawalRequestLO extends LiveObject {

    public static CancelWithdrawalRequestLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "cancelWithdrawalRequest");
    }

    public static CancelWithdrawalRequestLO getInstance(LiveObjectRegistry registry, String id) {
        CancelWithdrawalRequestLO item = (CancelWithdrawalRequestLO) registry.getLiveObject(id);
        if (item == null) {
            item = new CancelWithdrawalRequestLO(id);
            registry.register(item);
        }
        return item;
    }

    private CancelWithdrawalRequestLO(String id) {
        super(id, new CancelWithdrawalResponse());
    }

    public CancelWithdrawalRequest newRequest() {
        // The cast depends on the inherited newChangeRequest producing a CancelWithdrawalRequest,
        // and any other type throws ClassCastException here.
        return (CancelWithdrawalRequest) newChangeRequest();
    }
}
