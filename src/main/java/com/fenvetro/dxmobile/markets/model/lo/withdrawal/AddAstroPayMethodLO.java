/*
 * Extends LiveObject directly rather than AbstractLO, giving one registry-shared object per name
 * with an AddAstroPayMethodResponse template. getInstance defaults the name to
 * "addAstroPayMethodRequest", and newRequest returns the base change request cast to
 * AddAstroPayMethodRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddAstroPayMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddAstroPayMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddAstroPayMethodLO extends LiveObject {

    public static AddAstroPayMethodLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "addAstroPayMethodRequest");
    }

    public static AddAstroPayMethodLO getInstance(LiveObjectRegistry registry, String name) {
        // Finds the object by name and registers a new one only if none is bound, so later calls
        // share it.
        AddAstroPayMethodLO model = (AddAstroPayMethodLO) registry.getLiveObject(name);
        if (model == null) {
            model = new AddAstroPayMethodLO(name);
            registry.register(model);
        }
        return model;
    }

    private AddAstroPayMethodLO(String name) {
        super(name, new AddAstroPayMethodResponse());
    }

    public AddAstroPayMethodRequest newRequest() {
        AddAstroPayMethodRequest request = (AddAstroPayMethodRequest) newChangeRequest();
        return request;
    }
}
