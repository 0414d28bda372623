/*
 * Supplies the bonus-code validation live object for a registry and creates validation requests
 * from it. getInstance returns the object under the name, "validateBonusCode" by default, or
 * otherwise constructs one with an empty ValidateBonusCodeActionResponseTO and registers it before
 * returning. newValidateBonusCodeRequest casts the base class's new change request, so that
 * request must be of the validation type.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.ValidateBonusCodeActionRequestTO;
import com.fenvetro.dxmobile.markets.api.ValidateBonusCodeActionResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class ValidateBonusCodeLO extends AbstractLO {
    protected ValidateBonusCodeLO(String name, UpdateResponse current) {
        super(name, current);
    }

    public static ValidateBonusCodeLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "validateBonusCode");
    }

    private ValidateBonusCodeLO(String name) {
        super(name, new ValidateBonusCodeActionResponseTO());
    }

    public static ValidateBonusCodeLO getInstance(LiveObjectRegistry registry, String name) {
        ValidateBonusCodeLO lo = (ValidateBonusCodeLO) registry.getLiveObject(name);
        if (lo == null) {
            lo = new ValidateBonusCodeLO(name);
            registry.register(lo);
        }
        return lo;
    }

    public ValidateBonusCodeActionRequestTO newValidateBonusCodeRequest() {
        return (ValidateBonusCodeActionRequestTO)newChangeRequest();
    }
}
