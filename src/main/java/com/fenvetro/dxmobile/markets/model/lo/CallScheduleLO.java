/*
 * Gives out one call schedule live object per contract id, with "callScheduleLO" as the default
 * id, and creates call schedule requests from it. A registry miss builds the object from an empty
 * CallScheduleResponse and registers it before returning, so a second lookup with the same id
 * finds it.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.verification.callschedule.CallScheduleRequest;
import com.fenvetro.dxmobile.markets.api.verification.callschedule.CallScheduleResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class CallScheduleLO extends AbstractLO {

    /**
     * Open to subclasses that supply a different starting response; getInstance never calls it.
     */
    protected CallScheduleLO(final String contractId, UpdateResponse initResponse) {
        super(contractId, initResponse);
    }

    public static CallScheduleLO getInstance(LiveObjectRegistry loRegistry) {
        return getInstance(loRegistry, "callScheduleLO");
    }

    private CallScheduleLO(final String contractId) {
        super(contractId, new CallScheduleResponse());
    }

    public static CallScheduleLO getInstance(LiveObjectRegistry loRegistry, String contractId) {
        CallScheduleLO callScheduleLO = (CallScheduleLO)loRegistry.getLiveObject(contractId);
        if (callScheduleLO == null) {
            callScheduleLO = new CallScheduleLO(contractId);
            loRegistry.register(callScheduleLO);
        }
        return callScheduleLO;
    }

    public CallScheduleRequest newCallScheduleRequest() {
        return (CallScheduleRequest)newChangeRequest();
    }
}
