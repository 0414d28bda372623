/*
 * Holds the change password live object for a contract id and creates change password requests
 * from it. getInstance defaults the id to "ChangePassword" and returns whatever the registry holds
 * under that id. When the registry holds nothing, it builds an object with an empty
 * ChangePasswordResponseTO and registers it.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.account.settings.ChangePasswordRequestTO;
import com.fenvetro.dxmarket.api.account.settings.ChangePasswordResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class ChangePasswordLO extends AbstractLO {

    protected ChangePasswordLO(String contractId, UpdateResponse initResponse) {
        super(contractId, initResponse);
    }

    public static ChangePasswordLO getInstance(LiveObjectRegistry loRegistry) {
        return getInstance(loRegistry, "ChangePassword");
    }

    private ChangePasswordLO(String contractId) {
        super(contractId, new ChangePasswordResponseTO());
    }

    public static ChangePasswordLO getInstance(LiveObjectRegistry loRegistry, String contractId) {
        // A different class registered under the same id makes this cast throw ClassCastException.
        ChangePasswordLO liveObject = (ChangePasswordLO)loRegistry.getLiveObject(contractId);
        if (liveObject == null) {
            liveObject = new ChangePasswordLO(contractId);
            loRegistry.register(liveObject);
        }
        return liveObject;
    }

    public ChangePasswordRequestTO newChangePasswordRequest() {
        // No fields are set here, so the caller fills in the returned request.
        return (ChangePasswordRequestTO)newChangeRequest();
    }
}
