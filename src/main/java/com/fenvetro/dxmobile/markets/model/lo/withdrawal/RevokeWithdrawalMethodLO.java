/*
 * Provides one live object per id for revoking a withdrawal method. It pairs
 * RevokePaymentMethodResponse with RevokePaymentMethodRequest. getInstance returns or creates and
 * registers the instance, and newRequest casts the inherited change request.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.RevokePaymentMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.RevokePaymentMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class RevokeWithdrawalMethodLO extends LiveObject {

    public static RevokeWithdrawalMethodLO getInstance(LiveObjectRegistry registry) {
        // The default id is "revokeWithdrawalMethodRequest", so callers of this overload share the
        // instance stored under that key.
        return getInstance(registry, "revokeWithdrawalMethodRequest");
    }

    public static RevokeWithdrawalMethodLO getInstance(LiveObjectRegistry registry, String id) {
        RevokeWithdrawalMethodLO item = (RevokeWithdrawalMethodLO) registry.getLiveObject(id);
        if (item == null) {
            item = new RevokeWithdrawalMethodLO(id);
            registry.register(item);
        }
        return item;
    }

    private RevokeWithdrawalMethodLO(String id) {
        super(id, new RevokePaymentMethodResponse());
    }

    public RevokePaymentMethodRequest newRequest() {
        return (RevokePaymentMethodRequest) newChangeRequest();
    }
}
