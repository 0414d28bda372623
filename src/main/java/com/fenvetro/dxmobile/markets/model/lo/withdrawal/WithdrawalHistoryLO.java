/*
 * Provides one live object per id for withdrawal history. getInstance returns or creates and
 * registers it, starting with a new WithdrawalHistoryResponse, and newRequest casts the inherited
 * change request to WithdrawalHistoryRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class WithdrawalHistoryLO extends LiveObject {

    public static WithdrawalHistoryLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "withdrawalHistory");
    }

    public static WithdrawalHistoryLO getInstance(LiveObjectRegistry registry, String id) {
        // The registry lookup comes first, so a repeated call with the same id returns the
        // existing instance and its state.
        WithdrawalHistoryLO item = (WithdrawalHistoryLO) registry.getLiveObject(id);
        if (item == null) {
            item = new WithdrawalHistoryLO(id);
            registry.register(item);
        }
        return item;
    }

    private WithdrawalHistoryLO(String id) {
        super(id, new WithdrawalHistoryResponse());
    }

    public WithdrawalHistoryRequest newRequest() {
        return (WithdrawalHistoryRequest) newChangeRequest();
    }
}
