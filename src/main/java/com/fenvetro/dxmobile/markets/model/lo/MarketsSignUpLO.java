/*
 * Supplies the sign-up live object held in a LiveObjectRegistry and creates sign-up action
 * requests from it. getInstance looks the name up, "marketsSignUp" by default, and only when
 * nothing is registered builds an object around an empty MarketsSignUpActionResponseTO and
 * registers it. newSignUpRequest casts the base class's new change request to the sign-up request
 * type.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionRequestTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class MarketsSignUpLO extends AbstractLO {
    protected MarketsSignUpLO(String name, UpdateResponse current) {
        super(name, current);
    }

    public static MarketsSignUpLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "marketsSignUp");
    }

    private MarketsSignUpLO(String name) {
        super(name, new MarketsSignUpActionResponseTO());
    }

    public static MarketsSignUpLO getInstance(LiveObjectRegistry registry, String name) {
        MarketsSignUpLO lo = (MarketsSignUpLO) registry.getLiveObject(name);
        if (lo == null) {
            lo = new MarketsSignUpLO(name);
            registry.register(lo);
        }
        return lo;
    }

    public MarketsSignUpActionRequestTO newSignUpRequest() {
        return (MarketsSignUpActionRequestTO)newChangeRequest();
    }
}
