/*
 * Provides one AbstractLO subclass per id for withdrawal info. getInstance returns the registered
 * instance or creates and registers it. newWithdrawalInfoRequest casts the inherited change
 * request and stamps it with the current time.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoRequest;
import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class WithdrawalInfoLO extends AbstractLO {

    public static WithdrawalInfoLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "withdrawalInfo");
    }

    public static WithdrawalInfoLO getInstance(LiveObjectRegistry registry, String id) {
        WithdrawalInfoLO item = (WithdrawalInfoLO) registry.getLiveObject(id);
        if (item == null) {
            item = new WithdrawalInfoLO(id);
            registry.register(item);
        }
        return item;
    }

    private WithdrawalInfoLO(String id) {
        super(id, new GetWithdrawalInfoResponse());
    }

    public GetWithdrawalInfoRequest newWithdrawalInfoRequest() {
        GetWithdrawalInfoRequest request = (GetWithdrawalInfoRequest) newChangeRequest();
        // System.currentTimeMillis gives epoch milliseconds at build time, so two requests built a
        // second apart carry timestamps that differ by about 1000.
        request.setTimestamp(System.currentTimeMillis());
        return request;
    }
}
