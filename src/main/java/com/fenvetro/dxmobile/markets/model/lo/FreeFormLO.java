/*
 * Hands out the free form live object for a contract id, defaulting to "freeFormLO", and builds
 * free form requests from it. getInstance reuses the registered object, and creates and registers
 * one from an empty FreeFormResponse only when the registry has none.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormRequest;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Live object that processes free form requests and responses.
 */
public class FreeFormLO extends AbstractLO {

    public static FreeFormLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "freeFormLO");
    }

    public static FreeFormLO getInstance(LiveObjectRegistry registry, String contractId) {
        // A different class registered under the same id makes this cast throw ClassCastException.
        FreeFormLO liveObject = (FreeFormLO)registry.getLiveObject(contractId);
        if (liveObject == null) {
            liveObject = new FreeFormLO(contractId);
            registry.register(liveObject);
        }
        return liveObject;
    }

    private FreeFormLO(String contractId) {
        super(contractId, new FreeFormResponse());
    }

    public FreeFormRequest newFreeFormRequest() {
        return (FreeFormRequest)newChangeRequest();
    }


}
