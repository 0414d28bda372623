/*
 * Keeps one shared live object per registry key, holding a WithdrawalMinLimitsResponse, and builds
 * change requests for it. getInstance registers a new object only when the key is not yet in the
 * registry, so repeated calls with one key return the same instance.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalMinLimitsRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalMinLimitsResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class WithdrawalMinLimitsLO extends AbstractLO {

    public static WithdrawalMinLimitsLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "WithdrawalMinLimits");
    }

    public static WithdrawalMinLimitsLO getInstance(LiveObjectRegistry registry, String key) {
        WithdrawalMinLimitsLO lo = (WithdrawalMinLimitsLO) registry.getLiveObject(key);
        if (lo == null) {
            lo = new WithdrawalMinLimitsLO(key);
            registry.register(lo);
        }
        return lo;
    }

    protected WithdrawalMinLimitsLO(String key) {
        super(key, new WithdrawalMinLimitsResponse());
    }

    public WithdrawalMinLimitsRequest newWithdrawalMinLimitsRequest() {
        WithdrawalMinLimitsRequest request = (WithdrawalMinLimitsRequest) super.newChangeRequest();
        // The timestamp records when the request object is built, not when it is later sent.
        request.setTimestamp(System.currentTimeMillis());
        return request;
    }
}
