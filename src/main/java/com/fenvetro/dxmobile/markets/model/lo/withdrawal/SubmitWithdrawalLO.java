/*
 * Provides one AbstractLO subclass per id for submitting a withdrawal. getInstance returns the
 * registered instance or creates and registers it, and newRequest casts the inherited change
 * request to SubmitWithdrawalRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalRequest;
import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SubmitWithdrawalLO extends AbstractLO {

    public static SubmitWithdrawalLO getInstance(LiveObjectRegistry registry) {
        // The default key is "submitWithdraw", and any other code that looks up this key receives
        // the same shared instance.
        return getInstance(registry, "submitWithdraw");
    }

    public static SubmitWithdrawalLO getInstance(LiveObjectRegistry registry, String id) {
        SubmitWithdrawalLO item = (SubmitWithdrawalLO) registry.getLiveObject(id);
        if (item == null) {
            item = new SubmitWithdrawalLO(id);
            registry.register(item);
        }
        return item;
    }

    private SubmitWithdrawalLO(String id) {
        super(id, new SubmitWithdrawalResponse());
    }

    public SubmitWithdrawalRequest newRequest() {
        return (SubmitWithdrawalRequest) newChangeRequest();
    }
}
