/*
 * Shares one LiveObject per registry name, seeded with an AddNetellerMethodResponse. getInstance
 * defaults the name to "addNetTellerMethodRequest" and registers a new instance when none exists,
 * while newRequest returns the inherited change request as an AddNetellerMethodRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddNetellerMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddNetellerMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddNetTellerMethodLO extends LiveObject {

    public static AddNetTellerMethodLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "addNetTellerMethodRequest");
    }

    public static AddNetTellerMethodLO getInstance(LiveObjectRegistry registry, String name) {
        // Any other type bound under this name fails the cast with ClassCastException.
        AddNetTellerMethodLO model = (AddNetTellerMethodLO) registry.getLiveObject(name);
        if (model == null) {
            model = new AddNetTellerMethodLO(name);
            registry.register(model);
        }
        return model;
    }

    private AddNetTellerMethodLO(String name) {
        super(name, new AddNetellerMethodResponse());
    }

    public AddNetellerMethodRequest newRequest() {
        AddNetellerMethodRequest request = (AddNetellerMethodRequest) newChangeRequest();
        return request;
    }
}
