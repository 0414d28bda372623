/*
 * Serves the commission live object per contract id and builds commission requests that each carry
 * a fresh random dummy value. getInstance registers a new object, starting from an empty
 * CommissionsResponseTO, only when the registry has none under the id.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.commission.CommissionsRequestTO;
import com.fenvetro.dxmarket.api.commission.CommissionsResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

import java.util.UUID;

public class CommissionLO extends AbstractLO {

    public static CommissionLO getInstance(LiveObjectRegistry loRegistry) {
        return getInstance(loRegistry, "CommissionLO");
    }

    public static CommissionLO getInstance(LiveObjectRegistry loRegistry, String contractId) {
        CommissionLO liveObject = (CommissionLO)loRegistry.getLiveObject(contractId);

        if (liveObject == null) {
            liveObject = new CommissionLO(contractId);
            loRegistry.register(liveObject);
        }
        return liveObject;
    }

    @Override public CommissionsRequestTO newChangeRequest() {
        CommissionsRequestTO changeRequest = (CommissionsRequestTO)super.newChangeRequest();
        // A random UUID string makes requests built one after another differ in the dummy field.
        changeRequest.setDummy(UUID.randomUUID().toString());
        return changeRequest;
    }

    /**
     * Protected so subclasses can reuse it; getInstance is the path that also registers the
     * object.
     */
    protected CommissionLO(String contractId) {
        super(contractId, new CommissionsResponseTO());
    }
}
