/*
 * Provides a named, registry-shared LiveObject seeded with an AddEeziePayMethodResponse.
 * getInstance returns the existing instance or creates and registers one, by default as
 * "addEeziePayMethodRequest", and newRequest returns a typed AddEeziePayMethodRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddEeziePayMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddEeziePayMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddEeziePayMethodLO extends LiveObject {

    public static AddEeziePayMethodLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "addEeziePayMethodRequest");
    }

    public static AddEeziePayMethodLO getInstance(LiveObjectRegistry registry, String name) {
        AddEeziePayMethodLO model = (AddEeziePayMethodLO) registry.getLiveObject(name);
        if (model == null) {
            model = new AddEeziePayMethodLO(name);
            registry.register(model);
        }
        return model;
    }

    /**
     * Private, so instances come only from getInstance, which registers each one it builds.
     */
    private AddEeziePayMethodLO(String name) {
        super(name, new AddEeziePayMethodResponse());
    }

    public AddEeziePayMethodRequest newRequest() {
        // newChangeRequest is inherited, and its result is cast without any further setup here.
        AddEeziePayMethodRequest request = (AddEeziePayMethodRequest) newChangeRequest();
        return request;
    }
}
