/*
 * Registry-shared LiveObject whose template is an AddBitoloMethodResponse. getInstance resolves
 * the name, defaulting to "addBitoloMethodRequest", and newRequest yields an
 * AddBitoloMethodRequest from the inherited change request.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddBitoloMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddBitoloMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddBitoloMethodLO extends LiveObject {

    public static AddBitoloMethodLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "addBitoloMethodRequest");
    }

    public static AddBitoloMethodLO getInstance(LiveObjectRegistry registry, String name) {
        // A non-null lookup is returned as is; otherwise a new instance is built with the private
        // constructor and registered before being returned.
        AddBitoloMethodLO model = (AddBitoloMethodLO) registry.getLiveObject(name);
        if (model == null) {
            model = new AddBitoloMethodLO(name);
            registry.register(model);
        }
        return model;
    }

    private AddBitoloMethodLO(String name) {
        super(name, new AddBitoloMethodResponse());
    }

    public AddBitoloMethodRequest newRequest() {
        AddBitoloMethodRequest request = (AddBitoloMethodRequest) newChangeRequest();
        return request;
    }
}
