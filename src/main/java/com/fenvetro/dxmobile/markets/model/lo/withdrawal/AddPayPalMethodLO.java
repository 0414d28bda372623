/*
 * Keeps a LiveObject seeded with an AddPayPalMethodResponse in the registry under a name,
 * "addPayPalMethodRequest" unless another is given. getInstance looks it up or creates and
 * registers it, and newRequest casts the inherited change request to AddPayPalMethodRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddPayPalMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddPayPalMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddPayPalMethodLO extends LiveObject {

    public static AddPayPalMethodLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "addPayPalMethodRequest");
    }

    public static AddPayPalMethodLO getInstance(LiveObjectRegistry registry, String name) {
        AddPayPalMethodLO model = (AddPayPalMethodLO) registry.getLiveObject(name);
        if (model == null) {
            model = new AddPayPalMethodLO(name);
            registry.register(model);
        }
        return model;
    }

    private AddPayPalMethodLO(String name) {
        super(name, new AddPayPalMethodResponse());
    }

    public AddPayPalMethodRequest newRequest() {
        // Returned as produced by the inherited factory; no fields are set here.
        AddPayPalMethodRequest request = (AddPayPalMethodRequest) newChangeRequest();
        return request;
    }
}
